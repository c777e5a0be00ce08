/*
 * Builds, once at class load, a list holding a single PreHandlerExceptionHandler, read through a
 * Kotlin sequence from an iterator.
 */
package unnamed;

import kotlin.sequences.SequencesKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceRegistry {
    public static final List handlers;

    static {
        Iterator iteratorIterator;
        try {
            iteratorIterator = Arrays.asList(new CoroutineErrorHandler[]{new PreHandlerExceptionHandler()}).iterator();
        } catch (Throwable e) {
            // Any failure while building the iterator surfaces as ServiceConfigurationError.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }

        handlers = SequencesKt.toList(SequencesKt.asSequence(iteratorIterator));
    }
}

package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Iteration helpers.
 */
public final class IterableUtil {
    private IterableUtil() {
    }

    /** The first element, or null when there is none. */
    public static <T> T firstOrNull(Sequence<? extends T> sequence) {
        Iterator<? extends T> iterator = sequence.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }
}

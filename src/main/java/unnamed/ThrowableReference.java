/*
 * A function reference that, when invoked with a Throwable, cancels its receiver as a
 * CancellableContinuation with that cause and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CancellableContinuation;

public final class ThrowableReference extends FunctionReferenceImpl implements Function1 {
    public ThrowableReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        ((CancellableContinuation) this.receiver).cancel((Throwable) obj);
        return Unit.INSTANCE;
    }
}

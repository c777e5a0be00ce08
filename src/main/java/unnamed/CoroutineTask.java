/*
 * Runs one of two jobs as a coroutine body, chosen by kind. Kind 0 calls a Callable and lets its
 * exceptions escape. Any other kind loads items for a ListLoader and hands them to its listener.
 * invoke uses create to build a fresh task bound to the given continuation, runs its body at once,
 * and returns the unit value.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class CoroutineTask extends SuspendBlock implements Operation {
    public final int kind;
    public final Object source;

    public CoroutineTask(Object source, CoroutineScopeLike continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final CoroutineScopeLike create(Object value, CoroutineScopeLike continuation) {
        // A copy keeps this task's source, not the value argument, and any kind other than 0
        // becomes 1.
        switch (this.kind) {
            case 0:
                return new CoroutineTask((Callable) this.source, continuation, 0);
            default:
                return new CoroutineTask((ListLoader) this.source, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0:
                ((CoroutineTask) create((CancellableHandle) scope, (CoroutineScopeLike) continuation)).invokeSuspend(UnitObject.INSTANCE);
                return UnitObject.INSTANCE;
            default:
                ((CoroutineTask) create((CancellableHandle) scope, (CoroutineScopeLike) continuation)).invokeSuspend(UnitObject.INSTANCE);
                return UnitObject.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                ResultUtil.throwOnFailure(result);
                try {
                    ((Callable) this.source).call();
                } catch (Exception e) {
                    // sneakyThrow never returns, so this throw only ends the catch block; the
                    // caller sees the original checked exception.
                    throw sneakyThrow(e);
                }
                return UnitObject.INSTANCE;
            default:
                ListLoader loader = (ListLoader) this.source;
                ResultUtil.throwOnFailure(result);
                try {
                    Context context = loader.context;
                    // Items are queried with the application context, not the loader's own
                    // context.
                    Context applicationContext = context.getApplicationContext();
                    loader.listener.onItemsLoaded(ItemQueries.queryItems(applicationContext));
                } catch (Exception e) {
                    // Failures are only printed: the listener gets no call, and the task still
                    // finishes with the unit value.
                    e.printStackTrace();
                }
                return UnitObject.INSTANCE;
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

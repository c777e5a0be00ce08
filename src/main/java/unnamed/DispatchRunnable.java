/*
 * Defers one call to a later run, picked by kind. Kind 0 delivers a synchronous activity result to
 * the registry under the request code held in index. Other kinds pass target, index and a string
 * payload to static helpers.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    public DispatchRunnable(Object target, int index, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kind 1 calls J, and every kind other than 0 and 1 calls i.
        switch (this.kind) {
            case 0:
                ((ActivityResultRegistry) this.target).dispatchResult(this.index,
                        ((ActivityResultContract.SynchronousResult) this.payload).getValue());
                return;
            case 1:
                com.ironsource.id.J((com.ironsource.id) this.target, this.index, (String) this.payload);
                return;
            default:
                com.ironsource.z.i((com.ironsource.z) this.target, this.index, (String) this.payload);
                return;
        }
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The sticker editor's main-thread handler. */
public final class PendingHandler extends Handler {
    public PendingHandler() {
        super(Looper.getMainLooper());
    }
}

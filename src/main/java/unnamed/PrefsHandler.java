package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler on which PrefsHelper's callers post their deferred preference writes.
 */
public final class PrefsHandler extends Handler {
    public PrefsHandler(Looper looper) {
        super(looper);
    }
}

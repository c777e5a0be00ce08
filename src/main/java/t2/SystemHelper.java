package t2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

/**
 * Platform checks and a start that survives a missing activity.
 */
public final class SystemHelper {
    public static final boolean isAndroid13 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;

    private SystemHelper() {
    }

    /** Starts the activity; returns false when nothing handles the intent. */
    public static boolean safeStart(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w("SystemHelper", "Cannot start " + intent, e);
            return false;
        }
    }
}

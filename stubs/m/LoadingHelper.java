// STAND-IN for the ad network SDK (not rebuilt): the SDK's "loading ad" indicator. The stand-in
// never shows one, so there is nothing to dismiss.
package m;

import android.app.Activity;

public class LoadingHelper {
    public static void dismiss(Activity activity) {
    }
}

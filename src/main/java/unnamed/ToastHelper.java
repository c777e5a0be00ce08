package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Makes toasts for the photo screens and the image selector.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}

/*
 * Wraps Toast.makeText with the duration argument moved first; the returned toast is not shown
 * yet.
 */
package q1;

import android.content.Context;
import android.widget.Toast;

/**
 * Makes toasts.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static Toast c(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }
}

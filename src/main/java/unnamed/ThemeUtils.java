package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import com.zenroro.launcher.heart.R;

/**
 * Theme look-ups for dialogs and colours.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The overlay for material alert dialogs; it follows the context's day/night theme. */
    public static int getDialogTheme(Context context) {
        return R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog;
    }

    public static int getDialogThemeResId(Context context) {
        return getDialogTheme(context);
    }

    /** The colour that the context's theme gives the attribute, or 0 where it gives none. */
    public static int resolveColor(int attr, Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }
}

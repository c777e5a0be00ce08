package unnamed;

import android.content.Context;

import com.zenroro.launcher.heart.R;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** How many colour options the colour section selects the first time it is shown. */
    public static int getDefaultColorCount(Context context) {
        return context.getResources().getInteger(R.integer.default_color_count);
    }

    /** The most icon decorations that may be chosen at once. */
    public static int getMaxDecoratorCount(Context context) {
        return context.getResources().getInteger(R.integer.max_icon_decorator_count);
    }
}

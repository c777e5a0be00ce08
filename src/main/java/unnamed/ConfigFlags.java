package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Feature switches of this build, dp conversion and system bar set-up for the screens.
 */
public final class ConfigFlags {
    /** The system photo picker exists from Android 13 on. */
    public static final boolean photoPickerAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    public static final boolean disableEffectAnimation = false;
    public static final boolean isLimitedMode = false;
    public static final boolean disableWallpaper3D = false;
    /** RenderScript is deprecated from Android 12 on, so the blur does not use it. */
    public static final boolean useRenderScript = false;

    private ConfigFlags() {
    }

    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public static int pxFromDp(float dp, DisplayMetrics metrics) {
        return dpToPx(dp, metrics);
    }

    public static void setupStatusBar(Window window) {
        makeStatusBarTransparent(window);
    }

    public static void setupNavigationBar(Window window) {
        makeNavigationBarTransparent(window);
    }

    public static void makeStatusBarTransparent(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void makeNavigationBarTransparent(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /** A white status bar, meant to be used with dark icons (setLightStatusBar). */
    public static void setStatusBarColor(Window window) {
        window.setStatusBarColor(Color.WHITE);
    }

    public static void setLightStatusBar(Window window) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }

    /** Dark bar icons on light screens (light true), light icons otherwise. */
    public static void applySystemBarAppearance(View decorView, boolean light) {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(decorView);
        if (controller != null) {
            controller.setAppearanceLightStatusBars(light);
            controller.setAppearanceLightNavigationBars(light);
        }
    }

    public static void setupDecorView(View decorView, boolean light) {
        applySystemBarAppearance(decorView, light);
    }

    /** Pads the view by the system bars, its top too when withTop is true. */
    public static void applyWindowInsets(View view, boolean withTop) {
        final int left = view.getPaddingLeft();
        final int top = view.getPaddingTop();
        final int right = view.getPaddingRight();
        final int bottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(left + bars.left, top + (withTop ? bars.top : 0), right + bars.right,
                    bottom + bars.bottom);
            return insets;
        });
    }

    /** The icon drawn as a launcher icon bitmap, in the launcher's icon shape. */
    public static android.graphics.Bitmap makeShapedIcon(android.graphics.drawable.Drawable icon, android.content.Context context) {
        return com.zenroro.launcher.Utilities.createIconBitmap(icon, context);
    }
}

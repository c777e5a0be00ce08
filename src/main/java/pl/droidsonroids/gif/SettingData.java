/*
 * Gathers static color, preference, icon-shape, gesture, hidden-app and shortcut helpers around a
 * few no-op instance hooks. Color work flows from rgbToHsl and luminance into readableSwatchColor,
 * which ranks Palette swatches and then searches LAB lightness for contrast. startGestureAction
 * first maps a gesture type to a stored action id, saving two matching preference keys in static
 * fields, and then dispatches on that id. One static theme color is written by initColor and
 * setThemeColor and read by getThemeColor and the ColorStateList builders. Most getters read the
 * default SharedPreferences, while the writers go through PrefsHelper under getPrefsName.
 */
package pl.droidsonroids.gif;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import com.zenroro.launcher.FolderInfo;
import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherApplication;
import com.zenroro.launcher.LauncherCallbacks;
import com.zenroro.launcher.LauncherModel;
import com.zenroro.launcher.ShortcutInfo;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.Workspace;
import com.zenroro.launcher.gesture.RotateGestureDetector;
import com.zenroro.launcher.gesture.ShoveGestureDetector;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.hideapp.HideAppsShowActivity;
import com.zenroro.launcher.icon.AdaptiveIconShape;
import com.zenroro.launcher.icon.CornerConfig;
import com.zenroro.launcher.locker.UnlockPatternActivity;
import com.zenroro.launcher.model.BgDataModel;
import com.zenroro.launcher.notification.NotificationListener;
import com.zenroro.launcher.setting.IconLayoutActivity;
import com.zenroro.launcher.setting.SettingsActivity;
import com.zenroro.launcher.shortcuts.ShortcutInfoCompatBackport;
import com.zenroro.launcher.slidingmenu.lib.OnPageChangeListener;
import com.zenroro.launcher.util.AppUtil;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.BuilderHelper;
import unnamed.ErrorReporter;
import unnamed.PrefsHelper;
import unnamed.PrefsHandler;
import unnamed.AttributeOperators;

/**
 * Most of this class is static preference, color and gesture helpers. The instance part supplies
 * no-op answers for LauncherCallbacks and listens to the home screen's two-finger gestures.
 */
public abstract class SettingData implements LauncherCallbacks, OnPageChangeListener,
        RotateGestureDetector.OnRotateGestureListener, ShoveGestureDetector.OnShoveGestureListener {
    /**
     * Fallback theme color that getThemeColor returns unless its resource branch applies.
     * initColor and setThemeColor overwrite it, and initColor puts back this same starting literal
     * when Utilities.IS_13_LAUNCHER is set.
     */
    private static int sThemeColor = 0xff2caeff;

    public SettingData() {
    }

    /**
     * These three LauncherCallbacks answers declare no custom content to the left, fill no
     * container and ask for no move to the default screen on a home intent.
     */
    @Override
    public boolean hasCustomContentToLeft() {
        return false;
    }

    @Override
    public void populateCustomContentContainer() {
    }

    @Override
    public boolean shouldMoveToDefaultScreenOnHomeIntent() {
        return false;
    }

    /**
     * Converts an HSL triple (hue in degrees, saturation and lightness in 0..1) to an RGB color.
     */
    public static int hslToColor(float[] hsl) {
        float h = hsl[0];
        float s = hsl[1];
        float l = hsl[2];
        // f is the chroma and m is the offset added to every channel. For {120, 1, 0.5} this gives
        // f = (1 - |1 - 1|) * 1 = 1 and m = 0.5 - 0.5 = 0.
        float f = (1.0f - Math.abs(2 * l - 1.0f)) * s;
        float m = l - 0.5f * f;
        // f2 is the middle component before the offset. It peaks mid-sector and is 0 at multiples
        // of 60 degrees, so for hue 120 it is (1 - |0 - 1|) * 1 = 0.
        float f2 = (1.0f - Math.abs(((h / 60.0f) % 2.0f) - 1.0f)) * f;
        // The cast applies to h before the integer division, so i is the 60-degree sector. For
        // example, 359.9 gives 359 / 60 = 5, and exactly 360 gives 6, which shares the sector-5
        // branch.
        int i = (int) h / 60;
        int c;
        int i2;
        int round;
        // Each sector fixes which channel takes f, which takes f2 and which gets only the offset.
        // In sector 2, red is round(255 * m) = 0 for the example above, green comes from f and
        // blue comes from f2.
        switch (i) {
            case 0:
                c = BuilderHelper.roundScaled(f, m, 255.0f);
                i2 = BuilderHelper.roundScaled(f2, m, 255.0f);
                round = Math.round(255.0f * m);
                break;
            case 1:
                c = BuilderHelper.roundScaled(f2, m, 255.0f);
                i2 = BuilderHelper.roundScaled(f, m, 255.0f);
                round = Math.round(255.0f * m);
                break;
            case 2:
                c = Math.round(255.0f * m);
                i2 = BuilderHelper.roundScaled(f, m, 255.0f);
                round = BuilderHelper.roundScaled(f2, m, 255.0f);
                break;
            case 3:
                c = Math.round(255.0f * m);
                i2 = BuilderHelper.roundScaled(f2, m, 255.0f);
                round = BuilderHelper.roundScaled(f, m, 255.0f);
                break;
            case 4:
                c = BuilderHelper.roundScaled(f2, m, 255.0f);
                i2 = Math.round(255.0f * m);
                round = BuilderHelper.roundScaled(f, m, 255.0f);
                break;
            case 5:
            case 6:
                c = BuilderHelper.roundScaled(f, m, 255.0f);
                i2 = Math.round(255.0f * m);
                round = BuilderHelper.roundScaled(f2, m, 255.0f);
                break;
            // A sector outside 0..6 leaves all three channels at 0, so the result is opaque black.
            default:
                round = 0;
                c = 0;
                i2 = 0;
                break;
        }
        // Clamping keeps each channel within 0..255 as Color.rgb expects, whatever a branch
        // computed from out-of-range saturation or lightness.
        return Color.rgb(
                Math.max(0, Math.min(255, c)),
                Math.max(0, Math.min(255, i2)),
                Math.max(0, Math.min(255, round)));
    }

    /**
     * Always throws IOException, so this implementation never produces a handle.
     */
    public GifInfoHandle a() throws IOException {
        throw new IOException("not a GIF source");
    }

    /**
     * Converts RGB components (0..255) to HSL and stores hue, saturation and lightness in fArr.
     */
    public static void rgbToHsl(int i, int i2, int i3, float[] fArr) {
        float f;
        float f2;
        // Channels are scaled to 0..1 first. Their max, min and spread f6 drive all three outputs,
        // and f7, the mean of max and min, is the lightness. fArr is written in place and must
        // hold at least three entries.
        float f3 = ((float) i) / 255.0f;
        float f4 = ((float) i2) / 255.0f;
        float f5 = ((float) i3) / 255.0f;
        float max = Math.max(f3, Math.max(f4, f5));
        float min = Math.min(f3, Math.min(f4, f5));
        float f6 = max - min;
        float f7 = (max + min) / 2.0f;
        // When max equals min the color is a gray, so hue and saturation are both 0. This branch
        // also avoids dividing by a zero f6 below.
        if (max == min) {
            f2 = 0.0f;
            f = 0.0f;
        } else {
            // The hue formula depends on which channel is the maximum. For (255, 0, 0), red is the
            // maximum and f = ((0 - 0) / 1) % 6 = 0.
            f = max == f3 ? ((f4 - f5) / f6) % 6.0f : max == f4 ? AttributeOperators.divideOffset(f5, f3, f6, 2.0f) : AttributeOperators.divideOffset(f3, f4, f6, 4.0f);
            // Saturation divides the spread by 1 - |2L - 1|. For (255, 0, 0), L = 0.5, so f2 = 1 /
            // 1 = 1.
            f2 = f6 / (1.0f - Math.abs((2.0f * f7) - 1.0f));
        }
        // Adding 360 before the second modulo folds a negative hue into 0..360. For (255, 0, 128),
        // f is about -0.502, which gives -30.1 degrees and finally about 329.9.
        fArr[0] = ((f * 60.0f) % 360.0f + 360.0f) % 360.0f;
        fArr[1] = f2;
        fArr[2] = f7;
    }

    /**
     * Adds or subtracts 0.5 depending on the sign and then truncates toward zero. So 2.5 becomes
     * 3, -2.5 becomes -3 and 1.4 becomes 1.
     */
    public static final int roundHalfAwayFromZero(float f) {
        double d = ((double) f) + 0.5d;
        if (f < 0.0f) {
            d = ((double) f) - 0.5d;
        }
        return (int) d;
    }

    /**
     * Returns the relative luminance on a 0..1 scale, ignoring alpha. Each channel is linearized,
     * by a linear segment below 0.03928 and by a 2.4 power curve above it, and the channels are
     * then weighted, so white gives 1 and black gives 0.
     */
    public static double luminance(int color) {
        double r = (double) Color.red(color) / 255;
        r = r < 0.03928 ? r / 12.92 : Math.pow((r + .055) / 1.055, 2.4);
        double g = (double) Color.green(color) / 255;
        g = g < 0.03928 ? g / 12.92 : Math.pow((g + .055) / 1.055, 2.4);
        double b = (double) Color.blue(color) / 255;
        b = b < 0.03928 ? b / 12.92 : Math.pow((b + .055) / 1.055, 2.4);
        return (0.2126 * r) + (0.7152 * g) + (0.0722 * b);
    }

    /**
     * Weight used to rank candidate swatches in readableSwatchColor. Outside the band tested
     * below, it is simply the swatch's population.
     */
    public static final int swatchWeight(Palette.Swatch swatch) {
        float[] hsl = swatch.getHsl();
        // Swatches in this narrow hue, saturation and lightness range are weighted down
        if (!(43.0f > hsl[0]) && !(hsl[0] > 45.0f)) {
            if (!(0.9f > hsl[1]) && !(hsl[1] > 1.0f)) {
                if (!(0.55f > hsl[2]) && !(hsl[2] > 0.65f)) {
                    // Inside the band the weight is 80% of the population, rounded half away from
                    // zero. A population of 101 gives 80.8 and then 81.
                    return roundHalfAwayFromZero(0.8f * swatch.getPopulation());
                }
            }
        }
        return swatch.getPopulation();
    }

    /**
     * Picks a swatch color that stays readable on a dark background, adjusting it until the contrast is high enough.
     */
    public static int readableSwatchColor(Palette color) {
        List<Palette.Swatch> swatchs = color.getSwatches();
        // Fixed background that every candidate is judged against. Both contrast tests and the LAB
        // search below compare with it.
        int bgColor = 0xFF303030;
        Palette.Swatch foundColor = null;
        // An empty swatch list skips this loop and reaches the fallback color at the end.
        for (int i = 0, size = swatchs.size(); i < size; i++) {
            Palette.Swatch swatch = swatchs.get(i);
            int a = swatch.getRgb();
            if (Color.alpha(bgColor) != 255) {
                ErrorReporter.report("background can not be translucent");
                return 0;
            }
            if (Color.alpha(a) < 255) {
                // If the foreground is translucent, composite the foreground over the background
                float alpha = Color.alpha(a) / 255.0f;
                float bgAlpha = Color.alpha(bgColor) / 255.0f;
                float inverseAlpha = 1.0f - alpha;
                float red = AttributeOperators.multiplyAdd(bgAlpha, Color.red(bgColor), inverseAlpha, Color.red(a) * alpha);
                float green = AttributeOperators.multiplyAdd(bgAlpha, Color.green(bgColor), inverseAlpha, Color.green(a) * alpha);
                float blue = AttributeOperators.multiplyAdd(bgAlpha, Color.blue(bgColor), inverseAlpha, alpha * Color.blue(a));
                // With an opaque background bgAlpha is 1, so the result alpha is (1 * (1 - alpha)
                // + alpha) * 255 = 255 for any swatch alpha. A swatch at alpha 128 therefore
                // becomes an opaque blend with the background.
                a = Color.argb((int) ((bgAlpha * inverseAlpha + alpha) * 255.0f), (int) red, (int) green, (int) blue);
            }
            // The contrast ratio is the lighter luminance plus 0.05 over the darker plus 0.05. For
            // example, luminances 0.5 and 0.03 give 0.55 / 0.08 = 6.875.
            double x = luminance(a) + 0.05;
            double b = luminance(bgColor) + 0.05;
            // Only swatches above a 2.2 ratio become candidates. The stricter 4.5 target is
            // reached afterwards by adjusting the winner, not by filtering here.
            if (Math.max(x, b) / Math.min(x, b) > 2.2f) {
                if (foundColor != null) {
                    float[] A = swatch.getHsl();
                    boolean found = isPale(foundColor.getHsl());
                    boolean isPale = isPale(A);
                    // A new swatch replaces the current pick when the current one is pale and the
                    // new one is not. A pale new swatch never replaces a non-pale pick. Between
                    // two swatches of the same paleness, the new one wins only with a strictly
                    // larger swatch weight, so ties keep the earlier swatch.
                    if ((swatchWeight(foundColor) >= swatchWeight(swatch) || isPale && !found) && (!found || isPale)) {
                        continue;
                    }
                }
                foundColor = swatch;
            }
        }

        // The winner is returned unchanged when it already reaches a 4.5 ratio. Otherwise its LAB
        // a and b are kept and only its lightness L, in 0..100, is searched.
        if (foundColor != null) {
            int foundRgb = foundColor.getRgb();
            if (ColorUtils.calculateContrast(foundRgb, bgColor) >= 4.5) {
                return foundRgb;
            }
            double[] lab = new double[3];
            ColorUtils.colorToLAB(foundRgb, lab);
            // If white contrasts more than black with this background, the search runs between L =
            // 100 and the swatch's L. Otherwise it runs between 0 and the swatch's L.
            boolean goUp = ColorUtils.calculateContrast(0xFFFFFFFF, bgColor)
                    > ColorUtils.calculateContrast(0xFF000000, bgColor);
            double low = 0.0d;
            double high;
            if (goUp) {
                low = 100.0d;
                high = lab[0];
            } else {
                high = lab[0];
            }
            double labA = lab[1];
            double labB = lab[2];
            // Binary search on the lightness until the contrast is sufficient
            for (int z = 0; z < 15; z++) {
                // The search also stops early once the two bounds are within 1e-5 of each other.
                if (Math.abs(low - high) <= 1e-5) {
                    break;
                }
                // Each step halves the interval. A passing midpoint becomes the new low and a
                // failing one the new high, so low always stays on the side treated as passing.
                // Fifteen halvings shrink a gap of 100 to 100 / 32768, about 0.003.
                double m = (low + high) / 2;
                if (ColorUtils.calculateContrast(ColorUtils.LABToColor(m, labA, labB), bgColor) > 4.5) {
                    low = m;
                } else {
                    high = m;
                }
            }
            // low is returned rather than the last midpoint, so the result comes from the passing
            // end of the interval.
            return ColorUtils.LABToColor(low, labA, labB);
        }
        // Returned when no swatch passes the 2.2 ratio, which includes an empty palette. It is a
        // fixed literal, not derived from the background.
        return -526345;
    }

    /**
     * Pale means saturation under 0.25 and lightness of at least 0.75. So {30, 0.1, 0.8} is pale,
     * while {30, 0.1, 0.7} and {30, 0.3, 0.9} are not.
     */
    private static final boolean isPale(float[] hsl) {
        return hsl[1] < 0.25f && !(hsl[2] < 0.75f);
    }

    /**
     * Returns AdaptiveIconShape.sNone when the use_icon_shape setting is off; that setting's
     * default comes from a boolean resource. The method reads LauncherApplication.mInstance, so
     * that instance must be set before it is called.
     */
    public static AdaptiveIconShape getIconShape() {
        AdaptiveIconShape iconShape = AdaptiveIconShape.sNone;
        PrefsHelper prefs = PrefsHelper.getInstance(LauncherApplication.mInstance);
        if (!prefs.getBoolean(PrefsHelper.getPrefsName(LauncherApplication.mInstance), "use_icon_shape", LauncherApplication.mInstance.getResources().getBoolean(R.bool.use_icon_shape))) {
            return iconShape;
        }
        String mIconShapeName = getIconShapeString(LauncherApplication.mInstance);
        // Names must match exactly and case-sensitively. A name that is not listed, such as
        // "Circle", falls out of the switch and yields sNone.
        switch (mIconShapeName) {
            case "circle":
                return AdaptiveIconShape.CIRCLE;
            case "squircle":
                return AdaptiveIconShape.SQUIRCLE;
            case "round_rectangle":
                return AdaptiveIconShape.ICON_SHAPE_ROUND_RECTANGLE;
            case "round_square":
                return AdaptiveIconShape.ROUNDED_SQUARE;
            case "square":
                return AdaptiveIconShape.SQUARE;
            case "hexagon":
                return AdaptiveIconShape.ICON_SHAPE_HEXAGON;
            case "octagon":
                return AdaptiveIconShape.ICON_SHAPE_OCTAGON;
            case "stamp":
                return AdaptiveIconShape.ICON_SHAPE_STAMP;
            case "lemon":
                return AdaptiveIconShape.ICON_SHAPE_LEMON;
            case "heart":
                return AdaptiveIconShape.ICON_SHAPE_HEART;
            case "star":
                return AdaptiveIconShape.ICON_SHAPE_STAR;
            case "hive":
                return AdaptiveIconShape.ICON_SHAPE_HIVE;
            case "round_pentagon":
                return AdaptiveIconShape.ICON_SHAPE_ROUND_PENTAGON;
            case "teardrop":
                return AdaptiveIconShape.TEARDROP;
            case "amber":
                return AdaptiveIconShape.ICON_SHAPE_AMBER;

            case "shape1":
                return AdaptiveIconShape.ICON_SHAPE_1;
            case "shape2":
                return AdaptiveIconShape.ICON_SHAPE_2;
            case "shape3":
                return AdaptiveIconShape.ICON_SHAPE_3;
            case "shape4":
                return AdaptiveIconShape.ICON_SHAPE_4;
            case "shape5":
                return AdaptiveIconShape.ICON_SHAPE_5;
            case "shape6":
                return AdaptiveIconShape.ICON_SHAPE_6;
            case "shape7":
                return AdaptiveIconShape.ICON_SHAPE_7;
            case "shape8":
                return AdaptiveIconShape.ICON_SHAPE_8;
            case "shape9":
                return AdaptiveIconShape.ICON_SHAPE_9;
            case "shape10":
                return AdaptiveIconShape.ICON_SHAPE_10;

            case "shape11":
                return AdaptiveIconShape.ICON_SHAPE_11;
            case "shape12":
                return AdaptiveIconShape.ICON_SHAPE_12;
            case "shape13":
                return AdaptiveIconShape.ICON_SHAPE_13;
            case "shape14":
                return AdaptiveIconShape.ICON_SHAPE_14;
            case "shape15":
                return AdaptiveIconShape.ICON_SHAPE_15;
        }
        return iconShape;
    }

    /**
     * Reads the "internal_icon_shape" key that setIconShapeString writes and getIconShape switches
     * on. The string resource id is passed to PrefsHelper together with that key.
     */
    public static String getIconShapeString(Context mContext) {
        return PrefsHelper.getInstance(mContext).getString(R.string.icon_default_internal_shape, PrefsHelper.getPrefsName(mContext), "internal_icon_shape");
    }

    @ColorInt
    public static int getBadgeColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).
                getInt("pref_badge_color", -131072);
    }

    public static void setIconShapeString(Context mContext, String mIconShapeName) {
        PrefsHelper.getInstance(mContext).putString(PrefsHelper.getPrefsName(mContext), "internal_icon_shape", mIconShapeName);
    }

    /**
     * Defaults to true when the key has never been written.
     */
    public static boolean isIconShapeFillAllIcon(Context mContext) {
        return PrefsHelper.getInstance(mContext).getBoolean(PrefsHelper.getPrefsName(mContext), "icon_shape_fill_all", true);
    }

    /**
     * ColorStateList uses the first state set that matches, in array order. Here enablecolor goes
     * to the disabled state, and color goes to the enabled state and to the empty set, which
     * matches everything.
     */
    public static ColorStateList getEnableColor(int color, int enablecolor) {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_enabled},
                new int[]{}
        };
        int[] colors = new int[]{
                enablecolor,
                color,
                color,
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        return colorStateList;
    }

    /**
     * The list is built from getThemeColor at call time, so a later theme color change does not
     * reach a list that already exists. Disabled titles use a fixed literal color.
     */
    public static ColorStateList getTitleEnableColor() {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_enabled},
                new int[]{}
        };
        int[] colors = new int[]{
                0xffbfbfbf,
                getThemeColor(),
                getThemeColor(),
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        return colorStateList;
    }

    /**
     * A selected view gets color. Every other state falls through to the empty set and gets n.
     */
    public static ColorStateList getSelectColor(int color, int n) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},//selected
                new int[]{}
        };
        int[] colors = new int[]{
                color,
                n,
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        return colorStateList;
    }

    /**
     * The disabled entry comes first, so a disabled switch uses its color even while checked. An
     * enabled switch then picks its color by checked state.
     */
    public static ColorStateList getSwitchThumbColor() {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
        };
        int[] colors = new int[]{
                Color.parseColor("#F4F4F4"),
                Color.parseColor("#ECECEC"),
                getThemeColor(),
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Uses the same state order as the thumb. The checked track is the theme color with its alpha
     * set to 125 of 255, about 49% opacity.
     */
    public static ColorStateList getSwitchTrackColor() {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
        };
        int[] colors = new int[]{
                Color.parseColor("#F4F4F4"),
                Color.parseColor("#B2B2B2"),
                ColorUtils.setAlphaComponent(getThemeColor(), 125),
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Performs a one-time migration guarded by "new_drawer_style_update_user", which defaults to
     * true. On that first call a stored "vertical" is rewritten to "vertical_section" and
     * returned, and the flag is then cleared whatever the style was. A first call that sees any
     * other style returns it unchanged but still clears the flag.
     */
    public static String getPrefDrawerStyle(Context context) {
        String drawer_style = getString(context, "ui_drawer_style", R.string.default_drawer_style_orientation);
        boolean needUpdate = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("new_drawer_style_update_user", true);
        if (TextUtils.equals(drawer_style, "vertical") && needUpdate) {
            drawer_style = "vertical_section";
            putString(context, "ui_drawer_style", drawer_style);
        }
        if (needUpdate) {
            putBoolean(context, "new_drawer_style_update_user", false);
        }
        return drawer_style;
    }

    public static int getIntCustomDefault(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static boolean getBooleanCustomDefault(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * Unlike the sibling getters, the default here is fixed: an unset key yields 1f.
     */
    public static float getFloatCustomDefault(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat(key, 1f);
    }

    public static String getStringCustomDefault(Context context, String key, String defeultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defeultValue);
    }

    /**
     * The default string is loaded from the resource id on every call, even when the key is
     * already set.
     */
    public static String getString(Context mContext, String key, int defResId) {
        return getStringCustomDefault(mContext, key, mContext.getResources().getString(defResId));
    }

    /**
     * Writes through PrefsHelper under getPrefsName(context). The helper takes the value before
     * the file name and the key.
     */
    public static void putInt(Context context, String key, int value) {
        PrefsHelper.getInstance(context).putInt(value, PrefsHelper.getPrefsName(context), key);
    }

    /**
     * Each container id gets its own key, built from the "pref_shape_name_show" prefix. An unset
     * key falls back to a boolean resource.
     */
    public static boolean getShapeNameShow(Context mContext, long container) {
        boolean result = getBooleanCustomDefault(mContext, BuilderHelper.concat("pref_shape_name_show", container), mContext.getResources().getBoolean(R.bool.show_galaxy_page_item_name));
        return result;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PrefsHelper.getInstance(context).putBoolean(PrefsHelper.getPrefsName(context), key, value);
    }

    public static void putString(Context context, String key, String value) {
        PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), key, value);
    }

    /**
     * Returns the stored accent key string, not a color int. initColor maps it to an int through
     * two parallel resource arrays.
     */
    public static String getPrefAccentColor(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("pref_accent_color", context.getResources().getString(R.string.pref_default_accent_color));
    }

    public static String getDrawerBgColorStyle(Context context) {
        String style = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_bg_color_style", "Dark");

        return style;
    }

    /**
     * Style names are compared exactly and case-sensitively. The default style "Dark" maps to
     * 0x60000000, and a style outside the five names, such as "dark", uses the stored
     * "pref_drawer_bg_color" int instead.
     */
    public static int getDrawerBgColor(Context context) {
        String bgStyle = getDrawerBgColorStyle(context);
        if (TextUtils.equals(bgStyle, "Light")) {
            return 0xFFF2F2F2;
        } else if (TextUtils.equals(bgStyle, "Dark")) {
            return 0x60000000;
        } else if (TextUtils.equals(bgStyle, "Transparent")) {
            return 0x0;
        } else if (TextUtils.equals(bgStyle, "Blur wallpaper")) {
            return 0xFF000000;
        } else if (TextUtils.equals(bgStyle, "Black")) {
            return 0xFF202020;
        } else {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_bg_color", 0xFF000000);
        }
    }

    /**
     * Writes the key that getPrefAccentColor reads. sThemeColor changes only when initColor or
     * setThemeColor runs afterwards.
     */
    public static void setPrefAccentColor(Context context, String color) {
        PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "pref_accent_color", color);
    }

    /**
     * A non-null point is stored as x and y joined by an underscore. For example, (12.5, 40.0)
     * becomes "12.5_40.0".
     */
    public static void huaweiSaveWallpaperPoint(Context context, PointF p) {
        if (null != p) {
            String readValue = p.x + "_" + p.y;
            putString(context, "pref_huawei_wp_point", readValue);
        } else {
            // A null point removes the key instead. The helper's commitCounts entry for this file
            // is set to 0, and the removal and its commit are posted to the helper's handler
            // rather than run here.
            PrefsHelper prefs = PrefsHelper.getInstance(context);
            String prefsName = PrefsHelper.getPrefsName(context);
            SharedPreferences.Editor editor = prefs.getEditor(prefsName);
            ((HashMap) prefs.commitCounts).put(prefsName, 0);
            ((PrefsHandler) prefs.handler).post(() -> editor.remove("pref_huawei_wp_point").commit());
        }
    }

    /**
     * rgb must run parallel to values: the index of the value equal to the saved accent selects
     * the color, and no match keeps rgb[0]. For example, a saved accent equal to values[2] yields
     * rgb[2].
     */
    public static void initColor(Context context) {
        String[] values = context.getResources().getStringArray(R.array.accent_color_values);
        int[] rgb = context.getResources().getIntArray(R.array.accent_colors);
        String selectedValue = getPrefAccentColor(context);
        int color = rgb[0];

        int i = 0;
        for (String value : values) {
            if (TextUtils.equals(value, selectedValue)) {
                color = rgb[i];
                break;
            }
            i++;
        }
        sThemeColor = color;
        // When Utilities.IS_13_LAUNCHER is set, the chosen accent is discarded and the field
        // returns to its initial literal.
        if (Utilities.IS_13_LAUNCHER) {
            sThemeColor = 0xff2caeff;
        }
    }

    /**
     * When either flag is set and the application instance exists, the color resource wins and
     * sThemeColor is ignored. In that case initColor and setThemeColor do not change the returned
     * value.
     */
    public static int getThemeColor() {
        if ((Utilities.IS_NEW_STYLE_LAUNCHER || Utilities.IS_LOVE_LAUNCHER)
                && LauncherApplication.mInstance != null) {

            return LauncherApplication.mInstance.getResources().getColor(R.color.theme_color_primary);
        }
        return sThemeColor;
    }

    /**
     * Produces the strength and the corner type in their string forms, joined by a single colon.
     */
    public static String flattenToString(CornerConfig config) {
        return config.getStrength() + ":" + config.getCornerType();
    }

    /**
     * Set by the first switch in startGestureAction and read by its second. They hold the
     * preference key of the gesture's "package;class" app entry and the intent URI of its
     * shortcut, and they keep their last values between calls.
     */
    private static String switchLauncherAppStr;
    private static String shortcutUri;

    /**
     * actionType picks which gesture's preferences to consult; its getter parses a stored string
     * into an action id, and the second switch runs that action. Integer.parseInt throws
     * NumberFormatException out of this method if a stored value is not numeric. With nothing
     * stored, swipe up (type 3) reads "5" and opens the apps view, and swipe down (type 4) reads
     * "2" and expands the notification panel.
     */
    public static void startGestureAction(int actionType, Launcher launcher) {
        int gestureID;
        switch (actionType) {
            case 3:
                gestureID = getGestureSwipeUp(launcher);
                switchLauncherAppStr = "pref_gesture_swipe_up_string";
                shortcutUri = getShortcutIntent(launcher, "pref_gesture_swipe_up");
                break;
            case 4:
                gestureID = getGestureSwipeDown(launcher);
                switchLauncherAppStr = "pref_gesture_swipe_down_string";
                shortcutUri = getShortcutIntent(launcher, "pref_gesture_swipe_down");
                break;
            case 5:
                gestureID = getGesturePinchIn(launcher);
                switchLauncherAppStr = "pref_gesture_pinch_in_string";
                shortcutUri = getShortcutIntent(launcher, "pref_gesture_pinch_in");
                break;
            case 6:
                gestureID = getGesturePinchOut(launcher);
                switchLauncherAppStr = "pref_gesture_pinch_out_string";
                shortcutUri = getShortcutIntent(launcher, "pref_gesture_pinch_out");
                break;
            case 7:
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
                // Id 15 matches no case in the dispatch switch below, so this default does
                // nothing.
                String actionString = prefs.getString("pref_gesture_desktop_double_tap", "15" /* 15 = None */);
                gestureID = Integer.parseInt(actionString);
                switchLauncherAppStr = "pref_gesture_desktop_double_tap_string";
                shortcutUri = getShortcutIntent(launcher, "pref_gesture_desktop_double_tap");
                break;
            // Type 9 clears the shortcut URI and, with no break, falls into default. Unknown types
            // get id 0, which no action matches, so nothing runs.
            case 9:
                shortcutUri = null;
            default:
                gestureID = 0;
                break;
            case 10:
                gestureID = getGestureTwoFingersUp(launcher);
                switchLauncherAppStr = "pref_gesture_two_fingers_up_string";
                shortcutUri = getShortcutIntent(launcher, "pref_gesture_two_fingers_up");
                break;
            case 11:
                gestureID = getGestureTwoFingersDown(launcher);
                switchLauncherAppStr = "pref_gesture_two_fingers_down_string";
                shortcutUri = getShortcutIntent(launcher, "pref_gesture_two_fingers_down");
                break;
            case 12:
                gestureID = getGestureTwoFingersRotateCCW(launcher);
                switchLauncherAppStr = "pref_gesture_two_fingers_rotate_ccw_string";
                shortcutUri = getShortcutIntent(launcher, "pref_gesture_two_fingers_rotate_ccw");
                break;
            case 13:
                gestureID = getGestureTwoFingersRotateCW(launcher);
                switchLauncherAppStr = "pref_gesture_two_fingers_rotate_cw_string";
                shortcutUri = getShortcutIntent(launcher, "pref_gesture_two_fingers_rotate_cw");
                break;
        }
        // workspace is fetched up front, but only action 6 uses it.
        Workspace workspace = launcher.getWorkspace();
        // Action ids: 1 hidden apps, 2 notification panel, 3 system settings, 4 launcher settings,
        // 5 apps view, 6 default screen, 7 stored app, 8 stored shortcut, 9 overview, 10 recents,
        // 11 search, 12 voice.
        switch (gestureID) {
            case 1:
                // With locking on and a pattern stored, the unlock screen comes first.
                if (getBooleanCustomDefault(launcher, "pref_common_lock_hidden_app", false)
                        && !TextUtils.isEmpty(getCommonChangeUnlockPattern(launcher))) {
                    UnlockPatternActivity.startUnlockActivity(1101, launcher);
                } else {
                    // Without the lock step, the drag layer is hidden when present and the
                    // hidden-apps screen opens directly.
                    if (launcher.getDragLayer() != null) {
                        launcher.getDragLayer().setVisibility(View.INVISIBLE);
                    }
                    HideAppsShowActivity.startActivity(false, launcher);
                }
                break;
            case 2:
                // The panel is expanded through reflection on the status bar service.
                // expandNotificationsPanel is tried first; if that throws, expand is tried, and a
                // second failure is only printed.
                Object statusBarService = launcher.getSystemService("statusbar");
                try {
                    Class<?> statusClass = Class.forName("android.app.StatusBarManager");
                    Method expand = statusClass.getDeclaredMethod("expandNotificationsPanel");
                    expand.invoke(statusBarService);
                } catch (Exception e) {
                    try {
                        Class<?> statusClass = Class.forName("android.app.StatusBarManager");
                        if (statusBarService != null) {
                            Method expand = statusClass.getDeclaredMethod("expand");
                            expand.invoke(statusBarService);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            case 3:
                startSystemSettings(launcher);
                break;
            case 4:
                Intent prefIntent = new Intent(launcher, SettingsActivity.class);
                launcher.startActivity(prefIntent);
                break;
            case 5:
                launcher.showAppsView(true);
                break;
            case 6:
                workspace.moveToDefaultScreen(true);
                break;
            case 7:
                try {
                    // Hidden apps are stored as a ';'-separated package list, and the gesture's
                    // app entry as "package;class". The app starts only if its package is not
                    // among the hidden ones.
                    String[] hiddenAppsList = PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_hide_apps", "").split(";");
                    boolean isGestureAppHidden = false;
                    String pref = getGestureAppsPkg(launcher, switchLauncherAppStr);
                    String[] names;
                    if (pref != null) {
                        names = pref.split(";");
                    } else {
                        names = null;
                    }
                    for (String str : hiddenAppsList) {
                        if (TextUtils.equals(str, names[0])) {
                            isGestureAppHidden = true;
                            break;
                        }
                    }
                    if (isGestureAppHidden == false) {
                        ComponentName componentName = new ComponentName(names[0], names[1]);
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(componentName);
                        intent.setAction(Intent.ACTION_MAIN);
                        launcher.startActivity(intent);
                    }
                    break;
                } catch (Exception e) {
                    // Any exception in this case, including one from a missing app entry, ends it
                    // without starting anything.
                    break;
                }
            case 8:
                try {
                    // Parsing and launch errors are printed and ignored. With no stored shortcut,
                    // the default URI from getShortcutIntent targets the Launcher activity itself.
                    launcher.startActivity(Intent.parseUri(shortcutUri, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                launcher.showOverviewMode(false);
                break;
            case 10:
                // Recents are requested through an explicit system UI component. If that activity
                // cannot start, the exception is swallowed and nothing happens.
                Intent notificationPaneIntent = new Intent("com.android.systemui.recent.action.TOGGLE_RECENTS");
                notificationPaneIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                notificationPaneIntent.setComponent(new ComponentName("com.android.systemui",
                        "com.android.systemui.recent.RecentsActivity"));
                try {
                    launcher.startActivity(notificationPaneIntent);
                } catch (Exception e) {

                }
                break;
            case 11:
                launcher.startSearch(null, false, null, true);
                break;
            case 12:
                launcher.startVoice();
                break;
        }
    }

    /**
     * Updates the cached color before broadcasting "action_theme_color_change". setPackage limits
     * delivery to this app's own receivers, and they see the field already holding the new value.
     */
    public static void setThemeColor(int themeColor, Context context) {
        sThemeColor = themeColor;
        Intent intent = new Intent("action_theme_color_change");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Returns an empty string rather than null when nothing is stored.
     */
    public static String getShowBadgeApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_show_badge_app", "");
    }

    /**
     * Reads the secure setting that lists enabled notification listeners and checks it by
     * substring for this app's NotificationListener class name. A null or empty setting means none
     * are enabled.
     */
    public static boolean isNotificationListenerServiceEnabled(Context context) {
        String listenerServices = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (listenerServices == null || listenerServices.isEmpty()) {
            return false;
        }
        return listenerServices.contains(NotificationListener.class.getName());
    }

    /**
     * startGestureAction skips the unlock screen when this returns an empty string.
     */
    public static String getCommonChangeUnlockPattern(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_common_change_unlock_pattern", "");
    }

    /**
     * Each gesture getter parses its stored string into an action id for startGestureAction's
     * dispatch. Defaults are "5" for swipe up, "2" for swipe down, "1" for two fingers up and "0",
     * which matches no action, for the rest.
     */
    public static int getGestureSwipeUp(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_swipe_up", "5"));
    }

    public static int getGestureSwipeDown(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_swipe_down", "2"));
    }

    public static int getGesturePinchIn(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_pinch_in", "0"));
    }

    public static int getGesturePinchOut(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_pinch_out", "0"));
    }

    public static int getGestureTwoFingersUp(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_two_fingers_up", "1"));
    }

    public static int getGestureTwoFingersDown(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_two_fingers_down", "0"));
    }

    public static int getGestureTwoFingersRotateCW(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_two_fingers_rotate_cw", "0"));
    }

    public static int getGestureTwoFingersRotateCCW(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_two_fingers_rotate_ccw", "0"));
    }

    /**
     * Accepts only the nine gesture "_string" keys and reads the stored app entry under that same
     * key, returning null when it is unset. Any other key returns null without a lookup.
     */
    public static String getGestureAppsPkg(Context context, String uriString) {
        if (uriString.equals("pref_gesture_swipe_down_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_swipe_down_string", null);
        } else if (uriString.equals("pref_gesture_swipe_up_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_swipe_up_string", null);
        } else if (uriString.equals("pref_gesture_pinch_in_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_pinch_in_string", null);
        } else if (uriString.equals("pref_gesture_pinch_out_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_pinch_out_string", null);
        } else if (uriString.equals("pref_gesture_desktop_double_tap_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_desktop_double_tap_string", null);
        } else if (uriString.equals("pref_gesture_two_fingers_up_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_two_fingers_up_string", null);
        } else if (uriString.equals("pref_gesture_two_fingers_down_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_two_fingers_down_string", null);
        } else if (uriString.equals("pref_gesture_two_fingers_rotate_ccw_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_two_fingers_rotate_ccw_string", null);
        } else if (uriString.equals("pref_gesture_two_fingers_rotate_cw_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_two_fingers_rotate_cw_string", null);
        } else {
            return null;
        }
    }

    /**
     * Appends "_shortcut_intent" to the gesture key, so "pref_gesture_swipe_up" reads
     * "pref_gesture_swipe_up_shortcut_intent". When unset, the default is the URI of an intent for
     * the Launcher activity.
     */
    public static String getShortcutIntent(Context context, String settingsKeys) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(settingsKeys + "_shortcut_intent", new Intent(context, Launcher.class).toUri(0));
    }

    /**
     * Builds a two-layer seek bar drawable: a fixed-color track under a theme-colored fill,
     * wrapped in a ClipDrawable anchored left. Tagging the layers with android.R.id.background and
     * android.R.id.progress lets a ProgressBar find them and set the fill's clip level from its
     * progress.
     */
    public static LayerDrawable getSeekBarDrawable(IconLayoutActivity activity) {
        float[] radiusArray = new float[8];
        float radius = Utilities.pxFromDp(5, activity.getResources().getDisplayMetrics());
        float stroke = Utilities.pxFromDp(1, activity.getResources().getDisplayMetrics());
        // RoundRectShape takes eight radii, an x and y pair for each of the four corners, so every
        // corner gets the same 5dp radius.
        for (int i = 0; i < 8; i++) {
            radiusArray[i] = radius;
        }
        ShapeDrawable grayDrawable = new ShapeDrawable(new RoundRectShape(radiusArray, null, null));
        // Both layers report a 1dp intrinsic height, truncated to whole pixels by the int cast.
        grayDrawable.setIntrinsicHeight((int) stroke);
        grayDrawable.getPaint().setColor(0xffbfbfbf);
        ShapeDrawable progressDrawable = new ShapeDrawable(new RoundRectShape(radiusArray, null, null));
        progressDrawable.setIntrinsicHeight((int) stroke);
        progressDrawable.getPaint().setColor(getThemeColor());
        ClipDrawable progress = new ClipDrawable(progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        Drawable[] progressLayers = new Drawable[]{grayDrawable, progress};
        LayerDrawable seekBarDrawable = new LayerDrawable(progressLayers);
        seekBarDrawable.setId(0, android.R.id.background);
        seekBarDrawable.setId(1, android.R.id.progress);
        return seekBarDrawable;
    }

    /**
     * Tries an explicit settings activity first, choosing the class name by exact Build.BRAND
     * matches. Any exception, such as the activity not existing, falls back to the generic
     * ACTION_SETTINGS intent in a new task, and a failure there is ignored.
     */
    public static void startSystemSettings(Context context) {
        try {
            String packageName = "com.android.settings";
            String className = "com.android.settings.Settings";
            if (TextUtils.equals(Build.BRAND, "Xiaomi")) {
                className = "com.android.settings.MiuiSettings";
            } else if (TextUtils.equals(Build.BRAND, "Huawei") || TextUtils.equals(Build.BRAND, "HONOR")) {
                className = "com.android.settings.HWSettings";
            }
            Intent intent = AppUtil.getIntent(packageName, className);
            context.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            try {
                context.startActivity(intent);
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Caches the path in LauncherApplication.SD_CARD_PATH, so Environment is queried only while
     * that cache is empty. Both branches store the external storage directory; the unmounted
     * branch uses its string form instead of getAbsolutePath.
     */
    public static String getSDCardPath() {
        if (!TextUtils.isEmpty(LauncherApplication.SD_CARD_PATH)) {
            return LauncherApplication.SD_CARD_PATH;
        }
        if (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
            LauncherApplication.SD_CARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
            return LauncherApplication.SD_CARD_PATH;
        } else {
            LauncherApplication.SD_CARD_PATH = "" + Environment.getExternalStorageDirectory();
            return LauncherApplication.SD_CARD_PATH;
        }
    }

    /**
     * When no grid is stored, the default depends on screen height in pixels. A 2340 px tall
     * display gets drawer_portrait_grid_6_4 and a 1920 px one gets drawer_portrait_grid_5_4, and
     * the chosen default is not written back.
     */
    public static String getPrefDrawerPortraitGrid(Context context) {
        String grid = PreferenceManager.getDefaultSharedPreferences(context).getString("ui_drawer_portrait_grid", "");
        if (TextUtils.isEmpty(grid)) {
            grid = context.getResources().getDisplayMetrics().heightPixels > 2000 ? context.getResources().getString(R.string.drawer_portrait_grid_6_4) : context.getResources().getString(R.string.drawer_portrait_grid_5_4);
        }
        return grid;
    }

    /**
     * Always saves hideAppsPkg as "pref_hide_apps", even when it is empty. Before that, for a
     * non-empty list with "pref_hide_apps_system_wide" on (default true), it deletes from the
     * database every workspace and folder shortcut whose intent component's package is in the
     * list.
     */
    public static void setHideAppsPkg(HideAppsShowActivity activity, String hideAppsPkg) {
        Handler sWorker = LauncherModel.sWorker;

        if (!hideAppsPkg.isEmpty()) {
            boolean stateChanged = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_hide_apps_system_wide", true);
            if (stateChanged) {
                boolean isGestureAppHide = false;
                List<String> hidePkgs = Arrays.asList(hideAppsPkg.split(";"));

                // The loops run over clones of the workspace list and the folder map, so any
                // change deleteItemFromDatabase makes to the live collections cannot disturb them.
                // The clones are shallow, so the items themselves are shared.
                @SuppressWarnings("unchecked")
                final ArrayList<ItemInfo> workspaceItems = (ArrayList<ItemInfo>) LauncherModel.sBgDataModel.workspaceItems.clone();
                for (ItemInfo item : workspaceItems) {
                    if (item instanceof ShortcutInfo) {
                        ShortcutInfo info = (ShortcutInfo) item;
                        if (info.intent != null) {
                            ComponentName componentName = info.intent.getComponent();
                            // This matches each ';'-separated entry of the hide string exactly.
                            if (componentName != null && hidePkgs.contains(componentName.getPackageName())) {
                                isGestureAppHide = true;
                                LauncherModel.deleteItemFromDatabase(activity, item);
                            }
                        }
                    }
                }

                LongSparseArray<FolderInfo> items = BgDataModel.folders.clone();
                for (int ii = 0; ii < items.size(); ++ii) {
                    for (ShortcutInfo info : items.valueAt(ii).contents) {
                        if (info.intent != null) {
                            ComponentName componentName = info.intent.getComponent();
                            if (componentName != null && hidePkgs.contains(componentName.getPackageName())) {
                                isGestureAppHide = true;
                                LauncherModel.deleteItemFromDatabase(activity, info);
                            }
                        }
                    }
                }

                // Records whether anything was deleted. For example, a hide string "a.b;c.d" with
                // a c.d shortcut on the workspace stores true. The flag is left untouched when the
                // list is empty or the system-wide option is off.
                putBoolean(activity, "pref_hide_apps_launcher_is_restart", isGestureAppHide);
            }
        }
        putString(activity, "pref_hide_apps", hideAppsPkg);
    }

    /**
     * The rotate and shove listener callbacks are all empty here.
     */
    public void onRotateEnd(RotateGestureDetector detector) {
    }

    public void onShoveEnd(ShoveGestureDetector detector) {
    }

    public void onShoveBegin(ShoveGestureDetector detector) {
    }

    public void onRotateBegin(RotateGestureDetector detector) {
    }

    /**
     * Collects static app shortcuts for a package's launcher activities by reading that package's
     * compiled manifest and shortcut XML; below Marshmallow it returns an empty list. A non-null
     * activity limits the scan to that one component. Each activity is handled in its own try, so
     * a failure stops only that activity and keeps the shortcuts it already added.
     */
    public static ArrayList getForPackage(Context mContext, final LauncherApps mLauncherApps, final ComponentName activity, final String packageName) {
        final ArrayList<ShortcutInfoCompatBackport> shortcutList = new ArrayList<ShortcutInfoCompatBackport>();

        if (Utilities.ATLEAST_MARSHMALLOW) {
            // Only activities for the current process's user profile are listed.
            for (LauncherActivityInfo info : mLauncherApps.getActivityList(packageName, Process.myUserHandle())) {
                if (activity != null && !activity.equals(info.getComponentName())) {
                    continue;
                }
                String pkg = info.getComponentName().getPackageName();
                ComponentName cmp = info.getComponentName();

                try {
                    PackageManager pm = mContext.getPackageManager();
                    Resources res = pm.getResourcesForApplication(pkg);

                    String basePackage = cmp.getClassName();

                    final HashMap<String, String> attrs = new HashMap<String, String>();
                    String resName = null;
                    AssetManager am = res.getAssets();
                    XmlResourceParser xml = null;

                    // The manifest is read through the target app's own AssetManager, which comes
                    // from the Resources that getResourcesForApplication returned.
                    xml = am.openXmlResourceParser("AndroidManifest.xml");

                    int eventType;
                    String activityName = "";

                    // Find the shortcuts resource declared in the activity's meta-data
                    while ((eventType = xml.nextToken()) != XmlResourceParser.END_DOCUMENT) {
                        if (eventType == XmlResourceParser.START_TAG) {
                            String tagName = xml.getName();
                            // Each activity or activity-alias start tag replaces activityName, so
                            // a later meta-data tag is attributed to the most recent activity
                            // seen. Attribute names are compared without a namespace prefix.
                            if ("activity".equals(tagName) || "activity-alias".equals(tagName)) {
                                attrs.clear();
                                for (int i = 0; i < xml.getAttributeCount(); i++) {
                                    attrs.put(xml.getAttributeName(i), xml.getAttributeValue(i));
                                }
                                if (attrs.containsKey("name")) {
                                    activityName = attrs.get("name");
                                }
                            } else if (tagName.equals("meta-data")) {
                                if (activityName.equals(basePackage)) {
                                    attrs.clear();
                                    for (int i = 0; i < xml.getAttributeCount(); i++) {
                                        attrs.put(xml.getAttributeName(i), xml.getAttributeValue(i));
                                    }
                                    // Only meta-data named android.app.shortcuts under the
                                    // requested activity sets resName. If several match, the last
                                    // one wins.
                                    if (attrs.containsKey("name") && attrs.get("name").equals("android.app.shortcuts")) {
                                        if (attrs.containsKey("resource")) {
                                            resName = attrs.get("resource");
                                        }
                                    }
                                }
                            }
                        }
                    }
                    xml.close();

                    if (resName != null) {
                        // resName may be a resource name or a raw reference. When getIdentifier
                        // finds nothing, the text after the first character is parsed as the
                        // numeric id, so "@123" becomes 123; a non-numeric rest throws into the
                        // outer catch.
                        int resid = res.getIdentifier(resName, null, pkg);
                        if (resid == 0) {
                            resid = Integer.parseInt(resName.substring(1));
                        }

                        xml = res.getXml(resid);
                        // getName is read for every token, but it is compared only after the token
                        // type is confirmed as a start tag.
                        while ((eventType = xml.nextToken()) != XmlResourceParser.END_DOCUMENT) {
                            String name = xml.getName();
                            if (eventType == XmlResourceParser.START_TAG) {
                                if (name.equals("shortcut")) {
                                    ShortcutInfoCompatBackport s = null;
                                    // A shortcut whose parsing throws, or that ends up with no id,
                                    // is skipped, and the parser moves on to the next token.
                                    try {
                                        s = new ShortcutInfoCompatBackport(mContext, res, pkg, cmp, xml);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (s == null || s.getId() == null) {
                                        continue;
                                    }
                                    // A shortcut is kept only if its intent, after
                                    // ShortcutInfoCompatBackport.stripPackage, resolves to at
                                    // least one default or exported activity. The first such match
                                    // adds it, so it is added only once.
                                    List<ResolveInfo> ri = pm.queryIntentActivities(ShortcutInfoCompatBackport.stripPackage(s.makeIntent()), 0);
                                    for (ResolveInfo rri : ri) {
                                        if (rri.isDefault || rri.activityInfo.exported) {
                                            shortcutList.add(s);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        xml.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return shortcutList;
    }
}

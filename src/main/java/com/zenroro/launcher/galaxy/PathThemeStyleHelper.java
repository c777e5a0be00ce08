/*
 * Turns a named path theme style, whose assets live under "love/<style>/" in the app assets, into
 * themed launcher icons, a folder preview background and the path geometry that the galaxy page
 * draws. updateThemeConfigDrawable must run first. It resets all per-style state, loads the icon
 * plates, the mask, the overlays and the pathString JSON, then passes an AssetTaskRunnable to
 * AsyncHelper. applyThemeStyle queues each app icon on the icon cache, and the queued work calls
 * applyIconTheme. applyIconTheme either draws the icon against the mask itself or hands the layers
 * to mergeBitmap. The mask cutout rectangle, the static center offsets and the hue lookup tables
 * are built lazily on first use and reset on each style change. buildPathBackground stacks tinted
 * background layers into pathBackground.
 */
package com.zenroro.launcher.galaxy;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.core.graphics.PathParser;

import com.zenroro.launcher.BubbleTextView;
import com.zenroro.launcher.ColorRole;
import com.zenroro.launcher.IconCache;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.LauncherApplication;
import com.zenroro.launcher.ShortcutInfo;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.compat.LauncherActivityInfoCompat;
import com.zenroro.launcher.compat.LauncherAppsCompat;
import com.zenroro.launcher.compat.UserHandleCompat;
import com.zenroro.launcher.folder.FolderIcon;
import com.zenroro.launcher.graphics.IconNormalizer;
import com.zenroro.launcher.graphics.LauncherIcons;
import com.zenroro.launcher.icon.AdaptiveIconUtil;
import com.zenroro.launcher.theme.LauncherThemeUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AssetTaskRunnable;
import unnamed.AsyncAppLoader;
import unnamed.AsyncHelper;
import unnamed.ColorCandidates;
import unnamed.ColorPalette;
import unnamed.ColorStyle;
import unnamed.ContextFunctionsKt;
import unnamed.Hct;
import unnamed.ImageLoadTask;
import unnamed.ListUtil;
import unnamed.TaskRunnable2;
import unnamed.TonalPalette;

public final class PathThemeStyleHelper {

    /**
     * Whole-layout path parsed from the "all_path" string of pathString; stays null when the key
     * is absent or parsing fails.
     */
    private Path themePath;
    private BitmapDrawable mFolderPreviewBg;
    /**
     * One Path per entry of the "paths" JSON array. It is cleared together with themePath when
     * reading pathString throws.
     */
    private final ArrayList<Path> themePaths = new ArrayList<>();
    /**
     * Scale read from "bg_scale". It falls back to 0.82 when the key is missing or the value is
     * zero or negative.
     */
    private float bgScale;
    /**
     * Vertical offset read from "offset_y". It returns to 0.1 on every style change, and a style
     * without the key keeps that value.
     */
    private float offsetY = 0.1f;
    /**
     * Preview points built from a flat [x0, y0, x1, y1, ...] array. Their count is the length that
     * the "relation" array must match.
     */
    private final ArrayList<PointF> previewPoints = new ArrayList<>();
    /**
     * Maps each preview point index to the list of integers in the "relation" entry at the same
     * position.
     */
    private final SparseArray<List<Integer>> relationArray = new SparseArray<>();
    private final ArrayList<Integer> addItems = new ArrayList<>();
    /**
     * decoration and decorationId are parallel lists: the value at position k in decoration is
     * paired with the id at position k in decorationId.
     */
    private final ArrayList<Integer> decoration = new ArrayList<>();
    private final ArrayList<Integer> decorationId = new ArrayList<>();
    /**
     * Reset to an empty string on each style change, so this initial value only holds before the
     * first updateThemeConfigDrawable call.
     */
    private String pathColor = "0xFFFFFFFF";
    /**
     * Starts as the plain pathBackground.png of the style; buildPathBackground overwrites it with
     * the tinted composite.
     */
    private BitmapDrawable pathBackground;

    /**
     * Up to four interchangeable back plates (iconback, iconback1 to iconback3), of which
     * applyIconTheme picks one at random per icon.
     */
    private final ArrayList<BitmapDrawable> iconBacks = new ArrayList<>();

    /**
     * Up to four overlay images drawn over the icon. They are picked at random when no color-keyed
     * overlays exist.
     */
    private ArrayList<BitmapDrawable> mUponImg = new ArrayList<>();

    /**
     * Color-keyed back plates, keyed by asset base name. The map is non-empty only when the black
     * variant was found, so a lookup of the black key then always succeeds.
     */
    protected HashMap<String, Drawable> mIconColorBg;

    /**
     * Hue in degrees mapped to a back plate, filled on first use after each reset.
     * mIconColorBgIndex holds the same six hues and is re-sorted by distance on every lookup.
     */
    protected final SparseArray<Drawable> mIconColorBgHub = new SparseArray<>();
    protected final ArrayList<Integer> mIconColorBgIndex = new ArrayList<>();

    /**
     * Color-keyed overlays. As with mIconColorBg, entries are added only when the black overlay
     * exists, so a non-empty map always holds the black key.
     */
    private HashMap<String, Drawable> mUponColorImg;

    /**
     * Fraction of the mask size by which the center of the mask cutout lies away from the mask
     * center, positive to the right and down. Because the field is static, every instance shares
     * it; mergeBitmap sets it and updateThemeConfigDrawable resets it.
     */
    public static float sCenterOffsetScaleX = 0F;
    public static float sCenterOffsetScaleY = 0F;
    private final SparseArray<Drawable> mUponColorHub = new SparseArray<>();
    private final ArrayList<Integer> mUPonColorIndex = new ArrayList<>();
    /**
     * Inverse of the mask, opaque where the mask is transparent. The mask-only path of
     * applyIconTheme builds it together with maskOutRect and draws it under the icon.
     */
    private BitmapDrawable sBackgroundIconBelow = null;

    /**
     * Bounding box of the cutout area of the mask, in mask pixels, grown by one pixel on each
     * side. A width of 0 means it has not been measured for the current style yet.
     */
    private Rect maskOutRect = new Rect();

    /**
     * Current style name. "none" makes applyIconTheme return icons unchanged, and destroy sets it
     * back to that value.
     */
    private String themeStyle;
    private BitmapDrawable iconMask = null;
    private final Context context;

    public PathThemeStyleHelper(Context context) {
        this.context = context;
    }

    /**
     * Loads one asset image. Any failure, a missing file included, yields null, so callers can
     * treat optional assets by a null check alone; try-with-resources closes the stream either
     * way.
     */
    private static BitmapDrawable getAssetsDrawable(AssetManager am, final String fileName) {
        try (InputStream bitmap = am.open(fileName)) {
            return new BitmapDrawable(BitmapFactory.decodeStream(bitmap));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Picks the overlay whose color best matches the icon: black for dark icons, white for pale
     * bright ones, otherwise the nearest of six hue slots. Relies on mUponColorImg being non-null,
     * which callers check first.
     */
    private Drawable getIconUponColorType(Bitmap mOriginIcon) {
        Drawable bg;

        int bgColor = ContextFunctionsKt.getMainColor(mOriginIcon);
        // This particular main-color result is replaced by the fallback color of the same icon.
        if (bgColor == -15584170) {
            bgColor = ContextFunctionsKt.getFallbackColor(mOriginIcon);
        }

        // Alpha is forced to full, so only the RGB parts of the color decide the HSV class below.
        bgColor |= 0xFF000000;
        float[] hsv = new float[3];

        Color.colorToHSV(bgColor, hsv);

        // Brightness 0.25 or below counts as black whatever the hue; saturation under 0.2 with
        // brightness over 0.75 counts as white. Everything else is classed by hue.
        if (hsv[2] <= 0.25) {
            bg = mUponColorImg.get("iconupon_black_type_var_shape");
        } else if (hsv[1] < 0.2 && hsv[2] > 0.75) {
            bg = mUponColorImg.get("iconupon_white_type_var_shape");
        } else {
            final int hue = (int) hsv[0];
            SparseArray<Drawable> bgHub = mUponColorHub;
            ArrayList<Integer> colorType = mUPonColorIndex;
            // The hub is rebuilt only while empty, and updateThemeConfigDrawable and destroy clear
            // it, so it always reflects the overlays of the current style. Slots whose asset is
            // missing hold null and are skipped by the loop below.
            if (bgHub.size() == 0) {
                bgHub.put(0, mUponColorImg.get("iconupon_red_type_var_shape"));
                bgHub.put(60, mUponColorImg.get("iconupon_yellow_type_var_shape"));
                bgHub.put(120, mUponColorImg.get("iconupon_green_type_var_shape"));
                bgHub.put(180, mUponColorImg.get("iconupon_cyan_type_var_shape"));
                bgHub.put(240, mUponColorImg.get("iconupon_blue_type_var_shape"));
                bgHub.put(320, mUponColorImg.get("iconupon_purple_type_var_shape"));

                colorType.add(0);
                colorType.add(60);
                colorType.add(120);
                colorType.add(180);
                colorType.add(240);
                colorType.add(320);
            }
            //色距递增排序
            Collections.sort(colorType, (o1, o2) -> {
                int abs = Math.abs(o1 - hue);
                abs = abs > 180 ? 360 - abs : abs;
                int abs1 = Math.abs(o2 - hue);
                abs1 = abs1 > 180 ? 360 - abs1 : abs1;
                return abs - abs1;
            });
            // Walks slots from nearest to farthest and stops at the first one with an image, so a
            // missing cyan overlay falls through to blue in the hue 200 case.
            bg = null;
            for (int i = 0; i < colorType.size(); i++) {
                Integer integer = colorType.get(i);
                bg = bgHub.get(integer);
                if (bg != null) break;
            }
        }
        //兜底
        if (bg == null)
            bg = mUponColorImg.get("iconupon_white_type_var_shape");
        // Because the map always holds the black key when non-empty, this step normally ends the
        // fallback chain; the random pick below is only reached with an empty map.
        if (bg == null)
            bg = mUponColorImg.get("iconupon_black_type_var_shape");
        if (bg == null) {
            bg = (mUponImg.size() > 0) ? mUponImg.get(new Random().nextInt(mUponImg.size())) : null;
        }
        return bg;
    }

    /**
     * Static accessor for the context, used from inside the queued lambda of applyThemeStyle.
     */
    public static Context getContext(PathThemeStyleHelper pathThemeStyleHelper) {
        return pathThemeStyleHelper.context;
    }

    /**
     * App icons are re-themed through the icon cache's path theme queue. The source is the
     * shortcut's icon resource, then the resolved activity's full-resolution icon, then the
     * current iconBitmap. tag.iconBitmap is replaced only with a non-null result. Folder icons get
     * the style's folder preview background, which is null when the style has none. A picture
     * that the user gave the item stays as it is.
     */
    public final void applyThemeStyle(View view) {
        final Context context = this.context;
        // The tag of a BubbleTextView is cast to ShortcutInfo before the instanceof check can
        // guard it, so any other tag type throws here.
        if (view instanceof BubbleTextView && !((ShortcutInfo) view.getTag()).customIcon) {
            final ShortcutInfo tag = ((ShortcutInfo) view.getTag());
            final com.zenroro.launcher.IconCache iconCache = LauncherAppState.getInstance(context).getIconCache();
            // The work runs through the icon cache's path theme queue; the TaskRunnable2 built
            // from the view and its tag is passed along as the second argument.
            iconCache.postPathThemeUpdate(() -> {
                Bitmap bgit = tag.iconBitmap;
                Bitmap srcBit = null;
                Intent.ShortcutIconResource iconResource = tag.iconResource;
                if (iconResource != null) {
                    srcBit = LauncherIcons.createIconBitmap(tag.iconResource, getContext(this));
                }

                if (srcBit == null) {
                    // Without an icon resource bitmap, the intent is resolved for the item's user
                    // and its full-resolution icon is badged for the current user.
                    LauncherActivityInfoCompat resolved = LauncherAppsCompat.getInstance(getContext(this)).resolveActivity(tag.intent, tag.user);
                    if (resolved != null) {
                        Drawable fullResIcon = iconCache.getFullResIcon(resolved, true);
                        srcBit = LauncherIcons.createBadgedIconBitmap(fullResIcon, UserHandleCompat.myUserHandle().getUser(), getContext(this), 23);
                    }

                }
                if (srcBit != null) {
                    bgit = srcBit;
                }
                // applyIconTheme returns the input unchanged for style "none". It returns null
                // when the style has no plate, no color-keyed plate and no mask, and the original
                // bitmap then stays on the tag.
                bgit = applyIconTheme(this, getContext(this), bgit);
                if (bgit != null) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getContext(this).getResources(), bgit);
                    // The themed composite is badged again so it ends up with the same size and
                    // badge handling as an icon that was not themed.
                    bgit = LauncherIcons.createBadgedIconBitmap(bitmapDrawable, UserHandleCompat.myUserHandle().getUser(), getContext(this), 23);
                }
                if (bgit != null) {
                    tag.iconBitmap = bgit;
                }
            }, new TaskRunnable2(25, view, tag));

        } else if (view instanceof FolderIcon) {
            BitmapDrawable bg = this.mFolderPreviewBg;
            Bitmap bitmap = (bg == null) ? null : bg.getBitmap();
            FolderIcon iconView = (FolderIcon) view;
            // A null bitmap is passed when the style has no folder background, and the view is
            // then redrawn with whatever updateSelfPreviewBg applied.
            iconView.getFolderBackground().updateSelfPreviewBg((Launcher) context, bitmap);
            iconView.invalidate();
        }
    }

    /**
     * Stacks the style's numbered background layers into one bitmap, tinting each layer with a
     * color derived from the icon pack scheme, then stores the result in pathBackground and
     * invalidates the target GalaxyPage. Every exception is swallowed and pathBackground then
     * keeps its previous value.
     */
    public static void buildPathBackground(PathThemeStyleHelper pathThemeStyleHelper, AssetManager am, String str, final Context context, ImageLoadTask imageLoadTask) {
        final List<BitmapDrawable> bitmapDrawables = new ArrayList<>();
        // Loads pathBackground1.png to pathBackground9.png and skips numbers that are missing.
        // Layer order is the file number order, and that order decides which tint each layer gets.
        for (int i = 1; i < 10; i++) {
            try {
                BitmapDrawable assetsDrawable = getAssetsDrawable(am,"love/" + str + "/pathBackground" + i + ".png");
                if (assetsDrawable != null) {
                    bitmapDrawables.add(assetsDrawable);
                }
            } catch (Exception ignored) {
            }
        }
        try {
            if (ListUtil.isNotEmpty(bitmapDrawables)) {
                ArrayList<Integer> tintColors = new ArrayList<>();
                IconCache iconCache = LauncherAppState.getInstance(context).getIconCache();
                // Without an icon pack config the tint list stays empty and every layer is drawn
                // in its original colors.
                if (iconCache != null && iconCache.getIconPackConfig() != null) {
                    ArrayList seedColors = new ArrayList<>();
                    ArrayList extraColors = new ArrayList<>();
                    if (iconCache.getColorScheme() != null) {
                        seedColors = iconCache.getColorScheme().seedColors;
                        extraColors = iconCache.getColorScheme().extraColors;
                    }
                    ColorCandidates candidates = iconCache.getIconPackConfig().resolveColors(context, seedColors, extraColors);
                    if (ListUtil.isNotEmpty((Collection) candidates.colorList)) {
                        int primaryColor = ColorRole.getColorByRole(candidates, 0);
                        int secondaryColor = ColorRole.getColorByRole(candidates, 1);
                        tintColors.add(primaryColor);
                        tintColors.add(secondaryColor);
                        // hue-shifted variants of the two role colors, one per background layer
                        float[] hsv = new float[3];
                        float[] shiftedHsv = new float[3];
                        Color.colorToHSV(primaryColor, hsv);
                        // Adding 360 before each modulo keeps the hue non-negative, because Java's
                        // % keeps the sign of the dividend. For a primary hue of 200, the shifts
                        // give 240, 160, 20, 80 and 310.
                        shiftedHsv[0] = (hsv[0] + 40.0f) % 360.0f;
                        shiftedHsv[1] = hsv[1];
                        shiftedHsv[2] = hsv[2];
                        tintColors.add(Color.HSVToColor(shiftedHsv));
                        shiftedHsv[0] = (hsv[0] - 40.0f + 360.0f) % 360.0f;
                        tintColors.add(Color.HSVToColor(shiftedHsv));
                        shiftedHsv[0] = (hsv[0] - 180.0f + 360.0f) % 360.0f;
                        tintColors.add(Color.HSVToColor(shiftedHsv));
                        shiftedHsv[0] = (hsv[0] - 120.0f + 360.0f) % 360.0f;
                        tintColors.add(Color.HSVToColor(shiftedHsv));
                        shiftedHsv[0] = (hsv[0] - 250.0f + 360.0f) % 360.0f;
                        tintColors.add(Color.HSVToColor(shiftedHsv));
                        Color.colorToHSV(secondaryColor, hsv);
                        shiftedHsv[0] = (hsv[0] + 40.0f) % 360.0f;
                        shiftedHsv[1] = hsv[1];
                        shiftedHsv[2] = hsv[2];
                        tintColors.add(Color.HSVToColor(shiftedHsv));
                        shiftedHsv[0] = (hsv[0] - 40.0f + 360.0f) % 360.0f;
                        tintColors.add(Color.HSVToColor(shiftedHsv));
                        shiftedHsv[0] = (hsv[0] - 120.0f + 360.0f) % 360.0f;
                        tintColors.add(Color.HSVToColor(shiftedHsv));
                        shiftedHsv[0] = (hsv[0] - 180.0f + 360.0f) % 360.0f;
                        tintColors.add(Color.HSVToColor(shiftedHsv));
                        shiftedHsv[0] = (hsv[0] - 250.0f + 360.0f) % 360.0f;
                        tintColors.add(Color.HSVToColor(shiftedHsv));
                        tintColors.add(Color.HSVToColor(shiftedHsv));
                        ColorStyle style = ColorStyle.TONAL_SPOT;
                        ColorPalette palettes = style.palette;
                        new ArrayList<>();
                        new ArrayList<>();
                        Hct source = Hct.fromInt(primaryColor);
                        // a transparent or nearly gray color falls back to a fixed blue seed
                        Hct seed = Hct.fromInt(primaryColor == 0 || style != ColorStyle.CONTENT && source.chroma < 5.0f ? -14979341 : primaryColor);
                        // Tonal shades of the accent1 palette for the seed; index 8 becomes the
                        // last tint in the list.
                        int[] shades = ((TonalPalette) palettes.accent1).shades(seed);
                        ((TonalPalette) palettes.accent2).shades(seed);
                        ((TonalPalette) palettes.accent3).shades(seed);
                        ((TonalPalette) palettes.neutral1).shades(seed);
                        ((TonalPalette) palettes.neutral2).shades(seed);
                        tintColors.add(shades[8]);
                    }
                }
                Canvas canvas = new Canvas();
                Bitmap firstBitmap = bitmapDrawables.get(0).getBitmap();
                // The output takes the size and density of the first layer. Every layer is drawn
                // at the origin at its own size, so larger layers are clipped and smaller ones
                // cover only the top-left corner.
                Bitmap resultBitmap = Bitmap.createBitmap(firstBitmap.getWidth(), firstBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(resultBitmap);
                canvas.setDensity(firstBitmap.getDensity());
                // Flags 3 combine ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG for smoother scaled
                // edges.
                Paint paint = new Paint(3);
                for (int i = 0; i < bitmapDrawables.size(); i++) {
                    Drawable drawable = bitmapDrawables.get(i);
                    if (i < tintColors.size()) {
                        int tintColor = tintColors.get(i);
                        // A tint of -1 is opaque white (Color.WHITE) and leaves the layer
                        // untinted. SRC_IN keeps the layer's alpha shape and replaces its colors
                        // with the tint.
                        if (tintColor != -1) {
                            paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
                        }
                    }
                    canvas.drawBitmap(((BitmapDrawable) drawable).getBitmap(), 0.0f, 0.0f, paint);
                    // The paint is reused, so the filter must be cleared or it would carry over to
                    // the next layer that has no tint.
                    paint.setColorFilter(null);
                }
                pathThemeStyleHelper.pathBackground = new BitmapDrawable(resultBitmap);
                ((GalaxyPage) imageLoadTask.target).postInvalidate();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the themed bitmap for one icon. Returns the icon itself for style "none" and null for
     * a null icon. Without any back plate it uses the mask-only route; otherwise it delegates to
     * mergeBitmap with a copy of the icon, so the caller's bitmap is never recycled.
     */
    public static Bitmap applyIconTheme(PathThemeStyleHelper pathThemeStyleHelper, Context context, Bitmap icon) {
        ArrayList<BitmapDrawable> iconback = pathThemeStyleHelper.iconBacks;

        if (TextUtils.equals(pathThemeStyleHelper.themeStyle, "none")) {
            return icon;
        }
        if (icon != null) {
            Bitmap statandIcon;
            BitmapDrawable bottomDrawable = null, coverDrawable = null;
            if (iconback.size() > 0) {
                // With several plain plates one is picked at random, so the same app can get a
                // different plate each time it is themed.
                bottomDrawable = iconback.get(new Random().nextInt(iconback.size()));
            }
            HashMap<String, Drawable> iconBgDrawable = pathThemeStyleHelper.mIconColorBg;
            if (pathThemeStyleHelper.mUponImg.size() > 0) {
                coverDrawable = pathThemeStyleHelper.mUponImg.get(new Random().nextInt(pathThemeStyleHelper.mUponImg.size()));
            }
            BitmapDrawable iconMask = pathThemeStyleHelper.iconMask;
            Bitmap maskBitmap = iconMask == null ? null : iconMask.getBitmap();

            HashMap<String, Drawable> upDrawable = pathThemeStyleHelper.mUponColorImg;
            // Mask-only route: there is no plain plate and no color-keyed plate. Without a mask as
            // well the result is null and the caller keeps its current bitmap.
            if (bottomDrawable == null && (iconBgDrawable == null || iconBgDrawable.size() <= 0)) {
                if (iconMask == null) {
                    statandIcon = null;
                } else {
                    BitmapDrawable drawable = null;
                    // Color-keyed overlays take priority over the random overlay.
                    if (upDrawable != null && upDrawable.size() > 0) {
                        drawable = (BitmapDrawable) pathThemeStyleHelper.getIconUponColorType(icon);
                    } else if (coverDrawable != null) {
                        drawable = coverDrawable;
                    }
                    Bitmap coverBitmap = drawable == null ? null : drawable.getBitmap();

                    Bitmap copy;
                    try {
                        // A mutable ARGB_8888 copy is needed because the steps below draw from it
                        // and may swap it for an extended version; if copying fails, the unthemed
                        // icon is returned.
                        copy = icon.copy(Bitmap.Config.ARGB_8888, true);
                    } catch (Exception e) {
                        return icon;
                    }
                    Bitmap extendBitmap = LauncherAppState.getInstance(context).getIconCache().getIconShapeHelper().extendBitmap(copy);
                    if (extendBitmap != null) {
                        copy = extendBitmap;
                    }

                    Bitmap pathMergeBitmap = copy;
                    // If the mask is missing or recycled, the extended copy is returned with no
                    // mask and no overlay applied.
                    if (maskBitmap != null && !maskBitmap.isRecycled()) {

                        // Only entries 0, 2 and 3 of this Utilities rule check are read: 0 and 2
                        // choose the drawing branch, and 3 is used as the color tint of the
                        // inverse mask layer.
                        float[] params = Utilities.isHUAWEIRuleAndScaleIcon(copy);
                        float scale = 1.0f;
                        float scale1 = 1.0f;
                        // Runs once per style. White with the mask punched out through DST_OUT
                        // leaves pixels opaque only where the mask is transparent, so the minimum
                        // bound of that image is the cutout, and the result is kept as
                        // sBackgroundIconBelow.
                        if (pathThemeStyleHelper.maskOutRect.width() == 0) {
                            Bitmap outerBitmap = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            outerBitmap.setDensity(maskBitmap.getDensity());
                            Canvas canvas = new Canvas(outerBitmap);
                            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                            canvas.drawColor(Color.WHITE);//画 白色
                            Paint paint = new Paint();
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                            canvas.drawBitmap(maskBitmap, 0, 0, paint);
                            pathThemeStyleHelper.sBackgroundIconBelow = new BitmapDrawable(LauncherApplication.mInstance.getResources(), outerBitmap);

                            Rect[] rects = IconNormalizer.getInstance(LauncherApplication.mInstance).getMinBound(outerBitmap);
                            pathThemeStyleHelper.maskOutRect = rects[0];
                            pathThemeStyleHelper.maskOutRect.top--;
                            pathThemeStyleHelper.maskOutRect.left--;
                            pathThemeStyleHelper.maskOutRect.right++;
                            pathThemeStyleHelper.maskOutRect.bottom++;

                        }

                        // The scale makes the icon content fill the cutout. Example: a cutout 150
                        // wide in a 192 mask gives 0.781; icon content 144 wide in 192 gives 0.75,
                        // so v1 is about 1.04. max fills the cutout on both axes and min fits
                        // inside it; if measuring left the width at 0 both stay 1.
                        if (pathThemeStyleHelper.maskOutRect.width() != 0) {

                            Rect[] minBound = IconNormalizer.getInstance(LauncherApplication.mInstance).getMinBound(copy);
                            float v1 = pathThemeStyleHelper.maskOutRect.width() * 1.0f / maskBitmap.getWidth() / (minBound[0].width() * 1.0f / copy.getWidth());
                            float v2 = pathThemeStyleHelper.maskOutRect.height() * 1.0f / maskBitmap.getHeight() / (minBound[0].height() * 1.0f / copy.getHeight());
                            scale = Math.max(v1, v2);
                            scale1 = Math.min(v1, v2);
                        }

                        Canvas canvas = new Canvas();
                        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));

                        Rect outRect = new Rect(0, 0, copy.getWidth(), copy.getHeight());
                        // First branch: the icon is drawn scaled by the larger factor so it
                        // overfills the cutout. The mask, stretched to the icon bounds, then
                        // erases everything outside through DST_OUT, and the overlay is stretched
                        // over the whole result.
                        if (params[0] > 0 && params[2] != 1) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(copy);
                            bitmapDrawable.setBounds(outRect);

                            pathMergeBitmap = Bitmap.createBitmap(outRect.width(), outRect.height(), Bitmap.Config.ARGB_8888);
                            canvas.setBitmap(pathMergeBitmap);
                            canvas.save();

                            canvas.scale(scale, scale, outRect.width() / 2, outRect.height() / 2);
                            bitmapDrawable.draw(canvas);
                            canvas.restore();

                            BitmapDrawable maskOutDrawable = new BitmapDrawable(maskBitmap);
                            maskOutDrawable.setBounds(outRect);
                            maskOutDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                            maskOutDrawable.draw(canvas);


                            if (coverBitmap != null) {
                                int coverWidth = coverBitmap.getWidth();
                                int coverHeight = coverBitmap.getHeight();
                                Rect src = new Rect(0, 0, coverWidth, coverHeight);
                                Paint drawPaint = AdaptiveIconUtil.getLocalPaint().get();
                                canvas.drawBitmap(coverBitmap, src, outRect, drawPaint);
                            }
                        } else {
                            BitmapDrawable iconDrawable = new BitmapDrawable(copy);
                            iconDrawable.setBounds(outRect);

                            pathMergeBitmap = Bitmap.createBitmap(outRect.width(), outRect.height(), Bitmap.Config.ARGB_8888);
                            canvas.setBitmap(pathMergeBitmap);
                            canvas.save();
                            // Second branch: the inverse mask is tinted with params[3] through
                            // SRC_ATOP, drawn first as a backing, then the icon is drawn on top at
                            // 80% of the fitting scale. The color filter and xfermode stay set on
                            // this shared drawable for later icons.
                            if (pathThemeStyleHelper.sBackgroundIconBelow != null) {
                                pathThemeStyleHelper.sBackgroundIconBelow.setBounds(outRect);
                                pathThemeStyleHelper.sBackgroundIconBelow.setColorFilter((int) params[3], PorterDuff.Mode.SRC_ATOP);
                                pathThemeStyleHelper.sBackgroundIconBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));

                                pathThemeStyleHelper.sBackgroundIconBelow.draw(canvas);
                            }

                            scale1 *= 0.8f;
                            canvas.scale(scale1, scale1, outRect.width() / 2, outRect.height() / 2);
                            iconDrawable.draw(canvas);
                            canvas.restore();

                            BitmapDrawable maskOutDrawable = new BitmapDrawable(maskBitmap);
                            maskOutDrawable.setBounds(outRect);
                            maskOutDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                            // Drawing the mask after the icon cuts both the backing and the icon
                            // down to the mask shape before the overlay goes on top.
                            maskOutDrawable.draw(canvas);

                            if (coverBitmap != null) {
                                int coverWidth = coverBitmap.getWidth();
                                int coverHeight = coverBitmap.getHeight();
                                Rect src = new Rect(0, 0, coverWidth, coverHeight);
                                Paint drawPaint1 = AdaptiveIconUtil.getLocalPaint().get();
                                canvas.drawBitmap(coverBitmap, src, outRect, drawPaint1);
                            }
                        }
                    }

                    if (pathMergeBitmap != null) {
                        statandIcon = pathMergeBitmap;
                    } else {
                        statandIcon = icon;
                    }
                }

                return statandIcon;
            } else {

                Bitmap coverBitmap;

                // Plate route: the name coverBitmap here holds the bottom plate. It is a random
                // plain plate unless color-keyed plates exist, which are chosen by the same
                // black/white/nearest-hue rules as the overlays.
                if (iconBgDrawable == null || iconBgDrawable.size() <= 0) {
                    coverBitmap = bottomDrawable.getBitmap();
                } else {

                    Drawable bg;
                    int bgColor = ContextFunctionsKt.getMainColor(icon);
                    if (bgColor == -15584170) {
                        bgColor = ContextFunctionsKt.getFallbackColor(icon);
                    }

                    bgColor |= 0xFF000000;
                    float[] hsv = new float[3];

                    Color.colorToHSV(bgColor, hsv);

                    if (hsv[2] <= 0.25) {
                        bg = iconBgDrawable.get("iconback_black_type_var_shape");
                    } else if (hsv[1] < 0.2 && hsv[2] > 0.75) {
                        bg = iconBgDrawable.get("iconback_white_type_var_shape");
                    } else {
                        final int hue = (int) hsv[0];
                        SparseArray<Drawable> bgHub = pathThemeStyleHelper.mIconColorBgHub;
                        ArrayList<Integer> bgIds = pathThemeStyleHelper.mIconColorBgIndex;
                        if (bgHub.size() == 0) {
                            bgHub.put(0, iconBgDrawable.get("iconback_red_type_var_shape"));
                            bgHub.put(60, iconBgDrawable.get("iconback_yellow_type_var_shape"));
                            bgHub.put(120, iconBgDrawable.get("iconback_green_type_var_shape"));
                            bgHub.put(180, iconBgDrawable.get("iconback_cyan_type_var_shape"));
                            bgHub.put(240, iconBgDrawable.get("iconback_blue_type_var_shape"));
                            bgHub.put(320, iconBgDrawable.get("iconback_purple_type_var_shape"));

                            bgIds.add(0);
                            bgIds.add(60);
                            bgIds.add(120);
                            bgIds.add(180);
                            bgIds.add(240);
                            bgIds.add(320);
                        }
                        Collections.sort(bgIds, (o1, o2) -> {
                            int abs = Math.abs(o1 - hue);
                            abs = abs > 180 ? 360 - abs : abs;
                            int abs1 = Math.abs(o2 - hue);
                            abs1 = abs1 > 180 ? 360 - abs1 : abs1;
                            return abs - abs1;
                        });
                        bg = null;
                        for (int i = 0; i < bgIds.size(); i++) {
                            Integer integer = bgIds.get(i);
                            bg = bgHub.get(integer);
                            if (bg != null) break;
                        }
                    }
                    //兜底
                    if (bg == null)
                        bg = iconBgDrawable.get("iconback_white_type_var_shape");
                    if (bg == null)
                        bg = iconBgDrawable.get("iconback_black_type_var_shape");
                    if (bg == null) {
                        bg = (iconback.size() > 0) ? iconback.get(new Random().nextInt(iconback.size())) : null;
                    }
                    // Since a non-empty color-keyed map always contains the black plate, the
                    // fallback chain above always yields a plate here, so this cast and getBitmap
                    // have a value to act on.
                    coverBitmap = ((BitmapDrawable) bg).getBitmap();
                }

                Bitmap upBitmap;

                if (upDrawable != null && upDrawable.size() > 0) {
                    // Safe to dereference: a non-empty overlay map always holds the black overlay,
                    // which getIconUponColorType returns as its last fallback before the random
                    // pick.
                    upBitmap = ((BitmapDrawable) pathThemeStyleHelper.getIconUponColorType(icon)).getBitmap();
                } else {
                    upBitmap = (coverDrawable == null) ? null : coverDrawable.getBitmap();
                }
                Bitmap copy;
                try {
                    copy = icon.copy(Bitmap.Config.ARGB_8888, true);
                } catch (Exception e) {
                    return icon;
                }

                Bitmap pathMergeBitmap = null;
                try {
                    // mergeBitmap recycles the copy. A failure there falls back to the original,
                    // untouched icon.
                    pathMergeBitmap = pathThemeStyleHelper.mergeBitmap(coverBitmap, copy, upBitmap, maskBitmap);
                } catch (Exception ignored) {

                }

                if (pathMergeBitmap != null) {
                    statandIcon = pathMergeBitmap;
                } else {
                    statandIcon = icon;
                }
                return statandIcon;
            }
        } else {
            return null;
        }
    }

    /**
     * Stacks the bottom plate stretched to the icon size, the icon cut to the mask (or shrunk to
     * 80% without one), and the cover stretched on top, all into a new bitmap sized like
     * sourceBitmap. sourceBitmap is recycled at the end, so callers must pass a bitmap they own.
     */
    public final Bitmap mergeBitmap(Bitmap bottomBitmap, Bitmap sourceBitmap, Bitmap coverBitmap, Bitmap maskBitmap) {


        // A missing bottom plate returns the cover itself, possibly null, and leaves sourceBitmap
        // neither drawn nor recycled. A missing or recycled source, or a recycled cover, yields
        // null.
        if (bottomBitmap == null || bottomBitmap.isRecycled()) {
            return coverBitmap;
        } else {
            if (sourceBitmap == null || sourceBitmap.isRecycled() || (coverBitmap != null && coverBitmap.isRecycled())) {
                return null;
            }
        }
        int iconWidth = sourceBitmap.getWidth();
        int iconHeight = sourceBitmap.getHeight();
        Bitmap targetBitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);
        float scale = 0.8f;

        // Measures the mask cutout once per style, as in applyIconTheme, and also records where
        // its center lies. Example: mask height 192, cutout top 30 and height 150 give a center of
        // 105, so the Y offset is 105/192 - 0.5 = 0.046875.
        if (maskOutRect.width() == 0 && maskBitmap != null) {
            Bitmap outerBitmap = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(outerBitmap);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            canvas.drawColor(Color.WHITE);//画 白色
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(maskBitmap, null, new Rect(0, 0, outerBitmap.getWidth(), outerBitmap.getHeight()), paint);
            Rect[] rects = IconNormalizer.getInstance(LauncherApplication.mInstance).getMinBound(outerBitmap);
            maskOutRect = rects[0];
            maskOutRect.top--;
            maskOutRect.left--;
            maskOutRect.right++;
            maskOutRect.bottom++;
            sCenterOffsetScaleY = (maskOutRect.top + (maskOutRect.height() >> 1)) * 1.0f / maskBitmap.getHeight() - 0.5f;
            sCenterOffsetScaleX = (maskOutRect.left + (maskOutRect.width() >> 1)) * 1.0f / maskBitmap.getWidth() - 0.5f;
        }

        if (maskOutRect.width() != 0 && maskBitmap != null) {
            IconNormalizer instance = IconNormalizer.getInstance(LauncherApplication.mInstance);
            Rect[] minBound = instance.getMinBound(sourceBitmap);
            // Icon content size is measured against the smaller of the normalizer's maximum size
            // and the bitmap size, so bitmaps larger than that maximum are treated as if they were
            // that size.
            float v1 = maskOutRect.width() * 1.0f / maskBitmap.getWidth() / (minBound[0].width() * 1.0f / (instance.getmMaxSize() < sourceBitmap.getWidth() ? instance.getmMaxSize() : sourceBitmap.getWidth()));
            float v2 = maskOutRect.height() * 1.0f / maskBitmap.getHeight() / (minBound[0].height() * 1.0f / (instance.getmMaxSize() < sourceBitmap.getHeight() ? instance.getmMaxSize() : sourceBitmap.getHeight()));
            scale = Math.max(v1, v2);
            float[] params = Utilities.isIOSRuleAndScaleIcon(sourceBitmap, 0);
            // When the rule check returns 1 in both entries 0 and 2, two specific theme packages
            // and the love_arrow style replace the scale with params[1] times the cutout width
            // fraction, divided by 1.05. Every other package except two more gets 0.085
            // subtracted. Any other check result shrinks the scale by 20%.
            if (params[0] == 1f) {
                if (params[2] == 1f) {
                    if (TextUtils.equals("com.zenroro.launcher.heart.love_lux", LauncherThemeUtil.S_THEME_PKG) || TextUtils.equals(themeStyle, "love_arrow")) {
                        scale = params[1] * maskOutRect.width() / maskBitmap.getWidth() / 1.05f;
                    } else if (!TextUtils.equals("com.zenroro.launcher.heart.love_simple", LauncherThemeUtil.S_THEME_PKG) && !TextUtils.equals("com.zenroro.launcher.heart.love_shine", LauncherThemeUtil.S_THEME_PKG)) {
                        scale -= 0.085f;
                    }
                }
            } else {
                scale *= 0.8f;
            }
        }
        Canvas canvas = new Canvas(targetBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));

        Paint paint = new Paint();
        int oWidth = bottomBitmap.getWidth();
        int oHeight = bottomBitmap.getHeight();

        int sWidth = (int) Math.ceil(sourceBitmap.getWidth() * scale);
        int sHeight = (int) Math.ceil(sourceBitmap.getHeight() * scale);

        Rect rect1 = new Rect(0, 0, oWidth, oHeight);
        Rect rect2 = new Rect(0, 0, iconWidth, iconHeight);
        Rect rect5 = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());

        // Without a mask the icon goes into a centered box at 80% of the source size. For 192
        // pixels the target is 153, giving the box 19..172 on each axis.
        int targetWidth = (int) (sourceBitmap.getWidth() * 0.8f);
        int targetHeight = (int) (sourceBitmap.getHeight() * 0.8f);
        Rect rect6 = new Rect((iconWidth - targetWidth) / 2, (iconHeight - targetHeight) / 2,
                (iconWidth + targetWidth) / 2, (iconHeight + targetHeight) / 2);

        int topOffset = 0, leftOffset = 0;
        if (maskBitmap != null) {
            // Center offsets move the icon box onto the mask cutout. With the example offset of
            // 0.046875 and a 192-pixel icon, the box moves down by ceil(9.0) = 9 pixels.
            topOffset = (int) Math.ceil(iconHeight * sCenterOffsetScaleY);
            leftOffset = (int) Math.ceil(iconWidth * sCenterOffsetScaleX);
        }
        // Icon box scaled around the center plus the cutout offset. With scale 0.9 and 192 pixels,
        // sWidth is ceil(172.8) = 173 and the box starts at (192 - 173) / 2 = 9 before the offset.
        Rect rect7 = new Rect((iconWidth - sWidth) / 2 + leftOffset, (iconHeight - sHeight) / 2 + topOffset,
                (iconWidth + sWidth) / 2 + leftOffset, (iconHeight + sHeight) / 2 + topOffset);
        canvas.drawBitmap(bottomBitmap, rect1, rect2, paint);
        paint.setColorFilter(null);


        // With a mask, the merged bitmap is drawn 1:1 over the full target, because rect5 and the
        // target share the source size. Without one it is squeezed into the 80% box.
        Bitmap bitmap = LauncherThemeUtil.mergeMask(sourceBitmap, maskBitmap, rect7, false);
        if (maskBitmap != null)
            canvas.drawBitmap(bitmap, rect5, rect5, paint);
        else
            canvas.drawBitmap(bitmap, rect5, rect6, paint);

        if (coverBitmap != null) {
            int coverWidth = coverBitmap.getWidth();
            int coverHeight = coverBitmap.getHeight();
            Rect src = new Rect(0, 0, coverWidth, coverHeight);
            canvas.drawBitmap(coverBitmap, src, rect2, paint);
        }

        // Recycling the source frees the temporary copy from applyIconTheme; any bitmap passed
        // here must not be used afterwards.
        if (!sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        return targetBitmap;
    }

    /**
     * Returns the helper to pass-through mode: with style "none", applyIconTheme returns icons
     * unchanged. Loaded plates, the mask and path data are kept until the next
     * updateThemeConfigDrawable.
     */
    public final void destroy() {
        this.pathBackground = null;
        this.themeStyle = "none";
        this.mUponColorHub.clear();
        this.mUPonColorIndex.clear();
        this.mIconColorBgHub.clear();
        this.mIconColorBgIndex.clear();
    }

    /**
     * Returns the live list, not a copy, so changes made by callers show up here until the next
     * style change clears it.
     */
    public final ArrayList getAddItems() {
        return this.addItems;
    }

    public final float getBgScale() {
        return this.bgScale;
    }

    public final ArrayList getDecoration() {
        return this.decoration;
    }

    /**
     * Looks up the given value in decoration, not a position, and returns the id at the same
     * place. Example: decoration [3, 7] and ids [11, 12] give 12 for 7, and 0 for 5 or for an id
     * list too short to hold the pair.
     */
    public final int getDecorationId(int index) {
        int indexOf = this.decoration.indexOf(index);
        return (indexOf < 0 || this.decorationId.size() <= indexOf) ? 0 : this.decorationId.get(indexOf);
    }

    public final Path getFullPath() {
        return this.themePath;
    }

    public final float getOffsetY() {
        return this.offsetY;
    }

    public final Drawable getPathBackground() {
        return this.pathBackground;
    }

    public final String getPathColor() {
        return this.pathColor;
    }

    public final SparseArray<List<Integer>> getPointRelation() {
        return this.relationArray;
    }

    public final ArrayList<PointF> getPreviewPoints() {
        return this.previewPoints;
    }

    public final ArrayList<Path> getThemePaths() {
        return this.themePaths;
    }

    /**
     * Switches to a new style. It clears all per-style state, including the lazily built mask
     * rectangle, the center offsets and the hue tables, then loads plates, the mask, overlays and
     * the pathString JSON from "love/<style>/", and finally hands an asset task to AsyncHelper.
     * Must run before icons are themed for the style.
     */
    public final void updateThemeConfigDrawable(Context context, final String str, ImageLoadTask imageLoadTask) {

        ArrayList<BitmapDrawable> iconBack = iconBacks;
        this.themeStyle = str;
        this.mUponColorHub.clear();
        this.mUPonColorIndex.clear();
        this.mIconColorBgHub.clear();
        this.mIconColorBgIndex.clear();
        this.maskOutRect.setEmpty();
        this.relationArray.clear();
        this.sBackgroundIconBelow = null;
        sCenterOffsetScaleX = 0F;
        sCenterOffsetScaleY = 0F;
        this.offsetY = 0.1f;
        // Defaults that pathString may override; pathColor becomes empty here, not the field's
        // initial white value.
        this.bgScale = 0.82f;
        this.pathColor = "";
        this.pathBackground = null;
        this.themePaths.clear();
        this.previewPoints.clear();
        this.addItems.clear();
        this.decoration.clear();
        this.decorationId.clear();
        this.relationArray.clear();
        this.themePath = null;

        // These styles carry no assets: all plates, the mask and overlays are dropped and path
        // data stays empty. applyIconTheme then returns null for every icon except in style
        // "none", so applyThemeStyle keeps the existing bitmaps.
        if (TextUtils.equals(str, "none")
                || TextUtils.equals(str, "circle")
                || TextUtils.equals(str, "circle_two")
                || TextUtils.equals(str, "circle_three")) {
            this.mFolderPreviewBg = null;
            this.iconBacks.clear();
            this.iconMask = null;
            this.mIconColorBg = null;
            this.mUponColorImg = null;
            this.mUponImg.clear();
            return;
        }

        AssetManager assets = context.getAssets();
        try {
            this.mFolderPreviewBg = getAssetsDrawable(assets,"love/" + str + "/folder_background_drawable.png");
            BitmapDrawable iconback = getAssetsDrawable(assets,"love/" + str + "/iconback.png");
            // The plate list is cleared only here, after the folder background load, so the
            // earliest moment plates disappear is this step.
            iconBack.clear();
            if (iconback != null) {
                iconBack.add(iconback);
            }
            BitmapDrawable iconback1 = getAssetsDrawable(assets,"love/" + str + "/iconback1.png");
            if (iconback1 != null) {
                iconBack.add(iconback1);
            }
            BitmapDrawable iconback2 = getAssetsDrawable(assets,"love/" + str + "/iconback2.png");
            if (iconback2 != null) {
                iconBack.add(iconback2);
            }
            BitmapDrawable iconback3 = getAssetsDrawable(assets,"love/" + str + "/iconback3.png");
            if (iconback3 != null) {
                iconBack.add(iconback3);
            }

            this.iconMask = getAssetsDrawable(assets,"love/" + str + "/iconmask.png");
            BitmapDrawable iconback_black_type_var_shape = getAssetsDrawable(assets,"love/" + str + "/iconback_black_type_var_shape.png");

            if (this.mIconColorBg == null) {
                this.mIconColorBg = new HashMap<>();
            }
            this.mIconColorBg.clear();
            // The other six color-keyed plates load only when the black plate exists. A style with
            // just some hue plates therefore gets an empty map and uses plain plates.
            if (iconback_black_type_var_shape != null) {
                this.mIconColorBg.put("iconback_black_type_var_shape",iconback_black_type_var_shape);
                BitmapDrawable iconback_white_type_var_shape = getAssetsDrawable(assets,"love/" + str + "/iconback_white_type_var_shape.png");
                if (iconback_white_type_var_shape != null) {
                    this.mIconColorBg.put("iconback_white_type_var_shape",iconback_white_type_var_shape);
                }
                BitmapDrawable iconback_red_type_var_shape = getAssetsDrawable(assets,"love/" + str + "/iconback_red_type_var_shape.png");
                if (iconback_red_type_var_shape != null) {
                    this.mIconColorBg.put("iconback_red_type_var_shape",iconback_red_type_var_shape);
                }
                BitmapDrawable iconback_yellow_type_var_shape = getAssetsDrawable(assets,"love/" + str + "/iconback_yellow_type_var_shape.png");
                if (iconback_yellow_type_var_shape != null) {
                    this.mIconColorBg.put("iconback_yellow_type_var_shape",iconback_yellow_type_var_shape);
                }
                BitmapDrawable iconback_green_type_var_shape = getAssetsDrawable(assets,"love/" + str + "/iconback_green_type_var_shape.png");
                if (iconback_green_type_var_shape != null) {
                    this.mIconColorBg.put("iconback_green_type_var_shape",iconback_green_type_var_shape);
                }
                BitmapDrawable iconback_cyan_type_var_shape = getAssetsDrawable(assets,"love/" + str + "/iconback_cyan_type_var_shape.png");
                if (iconback_cyan_type_var_shape != null) {
                    this.mIconColorBg.put("iconback_cyan_type_var_shape",iconback_cyan_type_var_shape);
                }
                BitmapDrawable iconback_blue_type_var_shape = getAssetsDrawable(assets,"love/" + str + "/iconback_blue_type_var_shape.png");
                if (iconback_blue_type_var_shape != null) {
                    this.mIconColorBg.put("iconback_blue_type_var_shape",iconback_blue_type_var_shape);
                }
                BitmapDrawable iconback_purple_type_var_shape = getAssetsDrawable(assets,"love/" + str + "/iconback_purple_type_var_shape.png");
                if (iconback_purple_type_var_shape != null) {
                    this.mIconColorBg.put("iconback_purple_type_var_shape",iconback_purple_type_var_shape);
                }
            }

            BitmapDrawable iconupon_black_type_var_shape = getAssetsDrawable(assets,"love/" + str + "/iconupon_black_type_var_shape.png");

            if (this.mUponColorImg == null) {
                this.mUponColorImg = new HashMap<>();
            }
            this.mUponColorImg.clear();
            // The same gate applies to the color-keyed overlays: without the black overlay none of
            // them is loaded.
            if (iconupon_black_type_var_shape != null) {
                this.mUponColorImg.put("iconupon_black_type_var_shape",iconupon_black_type_var_shape);
                BitmapDrawable iconupon_white_type_var_shape = getAssetsDrawable(assets,"love/" + str + "/iconupon_white_type_var_shape.png");
                if (iconupon_white_type_var_shape != null) {
                    this.mUponColorImg.put("iconupon_white_type_var_shape",iconupon_white_type_var_shape);
                }
                BitmapDrawable iconupon_red_type_var_shape = getAssetsDrawable(assets,"love/" + str + "/iconupon_red_type_var_shape.png");
                if (iconupon_red_type_var_shape != null) {
                    this.mUponColorImg.put("iconupon_red_type_var_shape",iconupon_red_type_var_shape);
                }
                BitmapDrawable iconupon_yellow_type_var_shape = getAssetsDrawable(assets,"love/" + str + "/iconupon_yellow_type_var_shape.png");
                if (iconupon_yellow_type_var_shape != null) {
                    this.mUponColorImg.put("iconupon_yellow_type_var_shape",iconupon_yellow_type_var_shape);
                }
                BitmapDrawable iconupon_green_type_var_shape = getAssetsDrawable(assets,"love/" + str + "/iconupon_green_type_var_shape.png");
                if (iconupon_green_type_var_shape != null) {
                    this.mUponColorImg.put("iconupon_green_type_var_shape",iconupon_green_type_var_shape);
                }
                BitmapDrawable iconupon_cyan_type_var_shape = getAssetsDrawable(assets,"love/" + str + "/iconupon_cyan_type_var_shape.png");
                if (iconupon_cyan_type_var_shape != null) {
                    this.mUponColorImg.put("iconupon_cyan_type_var_shape",iconupon_cyan_type_var_shape);
                }
                BitmapDrawable iconupon_blue_type_var_shape = getAssetsDrawable(assets,"love/" + str + "/iconupon_blue_type_var_shape.png");
                if (iconupon_blue_type_var_shape != null) {
                    this.mUponColorImg.put("iconupon_blue_type_var_shape",iconupon_blue_type_var_shape);
                }
                BitmapDrawable iconupon_purple_type_var_shape = getAssetsDrawable(assets,"love/" + str + "/iconupon_purple_type_var_shape.png");
                if (iconupon_purple_type_var_shape != null) {
                    this.mUponColorImg.put("iconupon_purple_type_var_shape",iconupon_purple_type_var_shape);
                }
            }
            if (this.mUponImg == null) {
                this.mUponImg = new ArrayList<>();
            }
            this.mUponImg.clear();
            BitmapDrawable iconuponimg = getAssetsDrawable(assets,"love/" + str + "/iconupon.png");
            if (iconuponimg != null) {
                this.mUponImg.add(iconuponimg);
            }
            BitmapDrawable iconupon1Img = getAssetsDrawable(assets,"love/" + str + "/iconupon1.png");
            if (iconupon1Img != null) {
                this.mUponImg.add(iconupon1Img);
            }
            BitmapDrawable iconupon2Img = getAssetsDrawable(assets,"love/" + str + "/iconupon2.png");
            if (iconupon2Img != null) {
                this.mUponImg.add(iconupon2Img);
            }
            BitmapDrawable iconupon3Img = getAssetsDrawable(assets,"love/" + str + "/iconupon3.png");
            if (iconupon3Img != null) {
                this.mUponImg.add(iconupon3Img);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        InputStream open = null;
        BufferedReader stringReader = null;
        try {
            // pathString is JSON read line by line and joined without separators, so line breaks
            // inside a string value are lost.
            open = assets.open("love/" + str + "/pathString");
            stringReader = new BufferedReader(new InputStreamReader(open));
            StringBuffer stringBuffer = new StringBuffer();
            String readLine;
            while ((readLine = stringReader.readLine()) != null) {
                stringBuffer.append(readLine);
            }
            JSONObject jSONObject = new JSONObject(new String(stringBuffer));
            String optString = jSONObject.optString("all_path");
            if (!TextUtils.isEmpty(optString)) {
                this.themePath = PathParser.createPathFromPathData(optString);
            }
            JSONArray optJSONArray = jSONObject.optJSONArray("paths");
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    this.themePaths.add(PathParser.createPathFromPathData(optJSONArray.optString(i)));
                }
            }
            optJSONArray = jSONObject.optJSONArray("points");
            // Points come as flat x, y pairs and an odd-length array is ignored entirely. Example:
            // [10, 20, 30, 40] gives (10, 20) and (30, 40).
            if (optJSONArray != null && optJSONArray.length() % 2 == 0) {
                for (int i2 = 0; i2 < optJSONArray.length(); i2 += 2) {
                    this.previewPoints.add(new PointF((float) optJSONArray.optDouble(i2), (float) optJSONArray.optDouble(i2 + 1)));
                }
            }
            this.bgScale = (float) jSONObject.optDouble("bg_scale", 0.82f);
            if (this.bgScale <= 0.0f) {
                this.bgScale = 0.82f;
            }
            if (jSONObject.has("offset_y")) {
                this.offsetY = (float) jSONObject.optDouble("offset_y", 0.1f);
            }

            if (jSONObject.has("path_color")) {
                this.pathColor = jSONObject.optString("path_color", "");
            }
            // Relations are accepted only when there is one entry per preview point. An entry that
            // is not an array throws on length(), which lands in the catch below.
            if (jSONObject.has("relation")) {
                optJSONArray = jSONObject.getJSONArray("relation");
                if (optJSONArray.length() == this.previewPoints.size()) {
                    this.relationArray.clear();
                    for (int i3 = 0; i3 < optJSONArray.length(); i3++) {
                        JSONArray optJSONArray2 = optJSONArray.optJSONArray(i3);
                        List arrayList = new ArrayList();
                        this.relationArray.put(i3, arrayList);
                        for (int i4 = 0; i4 < optJSONArray2.length(); i4++) {
                            arrayList.add(optJSONArray2.optInt(i4));
                        }
                    }
                }
            }
            if (jSONObject.has("add_item")) {
                optJSONArray = jSONObject.getJSONArray("add_item");
                for (int i5 = 0; i5 < optJSONArray.length(); i5++) {
                    this.addItems.add(optJSONArray.optInt(i5));
                }
            }
            if (jSONObject.has("draw_decoration")) {
                optJSONArray = jSONObject.getJSONArray("draw_decoration");
                for (int i6 = 0; i6 < optJSONArray.length(); i6++) {
                    this.decoration.add(optJSONArray.optInt(i6));
                }
            }
            if (jSONObject.has("draw_decoration_id")) {
                optJSONArray = jSONObject.getJSONArray("draw_decoration_id");
                for (int i7 = 0; i7 < optJSONArray.length(); i7++) {
                    this.decorationId.add(optJSONArray.optInt(i7));
                }
            }

        } catch (Exception e2) {
            this.themePaths.clear();
            this.themePath = null;
        } finally {
            if (stringReader != null) {
                AsyncAppLoader.closeReader(stringReader);
            }
            if (open != null) {
                AsyncAppLoader.closeStream(open);
            }
        }

        try {
            // The plain background is set first, so a background exists even if the tinted
            // composite is never built.
            this.pathBackground = getAssetsDrawable(assets,"love/" + str + "/pathBackground.png");
        } catch (Exception ignored) {

        }
        // The task carries this helper, the asset manager, the style name, the context and the
        // load task, the same values buildPathBackground takes, plus the extra argument 1.
        AsyncHelper.execute(new AssetTaskRunnable(this, assets,str, context, imageLoadTask, 1));
    }
}

/*
 * ImageView that draws a galaxy star's placeholder in one of two modes. In add mode it draws as a
 * plain ImageView showing an icon bitmap. Otherwise it draws only a decoration bitmap, centred in
 * the view. setAddIcon turns a numeric code into a drawable and scale, then swaps the image.
 * setIsAddView picks the drawing mode, and setIsDecoration loads the decoration by index. Neither
 * setter invalidates the view, so a change shows on the next draw.
 */
package com.zenroro.launcher.galaxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.zenroro.launcher.FastBitmapDrawable;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.graphics.LauncherIcons;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.theme.LauncherThemeUtil;

import java.util.Random;

public class StarAddView extends ImageView{
    /**
     * True draws the view as a normal ImageView; false skips the image and background and draws
     * only the decoration.
     */
    private boolean isAddItem = true;
    /**
     * Index into decorationImages; draw shows a decoration only when this is above 0 and a bitmap
     * was loaded.
     */
    private int drawDecoration = 0;
    /**
     * setAddIcon picks one of these at random for code 131.
     */
    public static final int[] startEmojiIds = new int[]{
            R.drawable.star_view_emoji_1, R.drawable.star_view_emoji_2, R.drawable.star_view_emoji_3,
            R.drawable.star_view_emoji_4, R.drawable.star_view_emoji_5, R.drawable.star_view_emoji_6,
            R.drawable.star_view_emoji_7, R.drawable.star_view_emoji_8, R.drawable.star_view_emoji_9,
            R.drawable.star_view_emoji_10, R.drawable.star_view_emoji_11, R.drawable.star_view_emoji_12,
            R.drawable.star_view_emoji_13, R.drawable.star_view_emoji_14
    };
    /**
     * Entry 0 is 0, so setIsDecoration(0) loads nothing and clears the decoration.
     */
    private static final int[] decorationImages = {
            0,
            R.drawable.theme_star_decoration_1,
            R.drawable.theme_star_decoration_2,
            R.drawable.theme_star_decoration_3,
            R.drawable.theme_star_decoration_4,
            R.drawable.theme_star_decoration_5,
            R.drawable.theme_star_decoration_6,
            R.drawable.theme_star_decoration_7,
            R.drawable.theme_star_decoration_8,
            R.drawable.theme_star_decoration_9,
            R.drawable.theme_star_decoration_10,
            R.drawable.theme_star_decoration_11,
            R.drawable.theme_star_decoration_12
    };
    /**
     * Null when the index had no entry, mapped to 0, or failed to load as a bitmap.
     */
    private Bitmap decoration;
    private final Rect rect = new Rect();
    /**
     * Side of the square decoration: 80% of the smaller view side. It stays 0 until the view has a
     * non-zero size, then never changes, so a later resize keeps the old value.
     */
    int decoSize = 0;

    /**
     * Unlike the AttributeSet constructor, this one skips the default star-add bitmap and shows
     * only the icon from setAddIcon.
     */
    public StarAddView(Context context, int icon) {
        super(context, null, 0);
        // When either Utilities flag is set, the ImageView default scale type applies instead of
        // CENTER.
        if (!Utilities.IS_ARIES_LAUNCHER && !Utilities.IS_LOVE_LAUNCHER) {
            setScaleType(ScaleType.CENTER);
        }
        setAddIcon(icon);
    }

    public StarAddView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarAddView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts with the default star-add icon at 0.8 scale, the same image setAddIcon uses for
        // unknown codes.
        Bitmap bitmap = LauncherIcons.createIconBitmap(
                getResources().getDrawable(R.drawable.ic_galaxy_star_add), context, 0.8f);
        FastBitmapDrawable drawable = new FastBitmapDrawable(bitmap);
        setImageDrawable(drawable);
        if (!Utilities.IS_ARIES_LAUNCHER && !Utilities.IS_LOVE_LAUNCHER) {
            setScaleType(ScaleType.CENTER);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // In add mode, super.draw also paints the background; the decoration branch paints neither
        // the background nor the image.
        if (isAddItem) {
            super.draw(canvas);
        } else {
            if (drawDecoration > 0 && decoration != null) {
                int width = getWidth();
                int height = getHeight();
                if (decoSize == 0) {
                    decoSize = (int) (Math.min(width, height) * 0.8f);
                }
                // Example: a 100x60 view gives decoSize 48 and the rect (26, 6, 74, 54), centred
                // in the view.
                int x0 = (width - decoSize) / 2;
                int y0 = (height - decoSize) / 2;
                int x1 = (width + decoSize) / 2;
                int y1 = (height + decoSize) / 2;
                rect.set(x0, y0, x1, y1);
                // A null source rect scales the whole bitmap into rect, and a null paint uses
                // default drawing.
                canvas.drawBitmap(decoration, null, rect, null);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth and getHeight come from the last layout, so they are still 0 on the first
        // measure; draw then sets the size later.
        if (decoSize == 0) {
            decoSize = (int) (Math.min(getWidth(), getHeight()) * 0.8f);
        }
    }

    /**
     * Returns the code actually used, which differs from the argument only when the theme lookup
     * below replaced a 0 code.
     */
    public final int setAddIcon(int code) {
        // Only code 0 under this flag is resolved from the theme; a theme name not listed keeps 0
        // and falls to the default drawable.
        if (Utilities.IS_ARIES_LAUNCHER && code == 0) {
            // the zodiac theme in use picks its own star icon code
            final String theme = LauncherThemeUtil.getThemePackageName(getContext(), false);
            switch (theme) {
                case "com.zenroro.launcher.heart.xz_aries":
                    code = 117;
                    break;
                case "com.zenroro.launcher.heart.xz_cacer":
                    code = 120;
                    break;
                case "com.zenroro.launcher.heart.xz_libra":
                    code = 123;
                    break;
                case "com.zenroro.launcher.heart.xz_virgo":
                    code = 122;
                    break;
                case "com.zenroro.launcher.heart.xz_aquarius":
                    code = 127;
                    break;
                case "com.zenroro.launcher.heart.xz_capricorn":
                    code = 126;
                    break;
                case "com.zenroro.launcher.heart.xz_leo":
                    code = 121;
                    break;
                case "com.zenroro.launcher.heart.xz_gemini":
                    code = 119;
                    break;
                case "com.zenroro.launcher.heart.xz_sagittarius":
                    code = 125;
                    break;
                case "com.zenroro.launcher.heart.xz_pisces":
                    code = 128;
                    break;
                case "com.zenroro.launcher.heart.xz_taurus":
                    code = 118;
                    break;
                case "com.zenroro.launcher.heart.xz_scorpio":
                    code = 124;
                    break;
            }
        }
        int drawId;
        // Scale passed to createIconBitmap; 0.8 unless a case sets 1.0.
        float sc = 0.8f;
        switch (code) {
            case 101:
                drawId = R.drawable.star_view_icon1;
                break;
            case 102:
                drawId = R.drawable.star_view_icon2;
                break;
            case 103:
                drawId = R.drawable.star_view_icon3;
                break;
            case 104:
                drawId = R.drawable.star_view_icon4;
                break;
            case 105:
                drawId = R.drawable.star_view_icon5;
                break;
            case 106:
                drawId = R.drawable.star_view_icon6;
                break;
            case 107:
                drawId = R.drawable.star_view_icon7;
                break;
            case 108:
                drawId = R.drawable.ic_galaxy_star_add1;
                sc = 1.0f;
                break;
            case 109:
                drawId = R.drawable.ic_galaxy_star_add2;
                sc = 1.0f;
                break;
            case 110:
                drawId = R.drawable.ic_galaxy_star_add3;
                sc = 1.0f;
                break;
            case 111:
                drawId = R.drawable.ic_galaxy_star_add4;
                sc = 1.0f;
                break;
            case 131:
                final int max = startEmojiIds.length;
                // A new Random on each call, so repeated calls with 131 can show different emojis;
                // the index runs from 0 to length-1.
                int index = new Random().nextInt(max);
                drawId = startEmojiIds[index];
                break;
            case 129:
                drawId = R.drawable.ic_galaxy_star_moon_add_star;
                sc = 1.0f;
                break;
            case 130:
                drawId = R.drawable.ic_galaxy_star_moon_add;
                sc = 1.0f;
                break;
            case 113:
                drawId = R.drawable.star_view_love_simple;
                break;
            case 114:
                drawId = R.drawable.star_view_love_biz;
                break;
            case 115:
                drawId = R.drawable.star_view_love_color;
                break;
            case 116:
                drawId = R.drawable.star_view_love_lux;
                break;
            case 117:
                drawId = R.drawable.star_view_xz_by;
                break;
            case 120:
                drawId = R.drawable.star_view_xz_jx;
                break;
            case 123:
                drawId = R.drawable.star_view_xz_tc;
                break;
            case 122:
                drawId = R.drawable.star_view_xz_cn;
                break;
            case 127:
                drawId = R.drawable.star_view_xz_sp;
                break;
            case 126:
                drawId = R.drawable.star_view_xz_mx;
                break;
            case 121:
                drawId = R.drawable.star_view_xz_sz;
                break;
            case 119:
                drawId = R.drawable.star_view_xz_shuangzi;
                break;
            case 125:
                drawId = R.drawable.star_view_xz_ss;
                break;
            case 128:
                drawId = R.drawable.star_view_xz_sy;
                break;
            case 118:
                drawId = R.drawable.star_view_xz_jn;
                break;
            case 124:
                drawId = R.drawable.star_view_xz_tx;
                break;
            // Any code not listed, including 0, gets the default star-add drawable.
            default:
                drawId = R.drawable.ic_galaxy_star_add;
        }

        // The icon is rebuilt from the resource on every call; nothing is cached.
        Bitmap bitmap = LauncherIcons.createIconBitmap(getResources().getDrawable(drawId), getContext(), sc);
        FastBitmapDrawable drawable = new FastBitmapDrawable(bitmap);
        setImageDrawable(drawable);
        return code;
    }

    public final void setIsAddView(boolean add) {
        this.isAddItem = add;
    }

    public final void setIsDecoration(int decoIndex) {
        // The index is stored even when no bitmap loads; draw then finds decoration null and draws
        // nothing.
        this.drawDecoration = decoIndex;
        // An index past the end, or one whose entry is 0, skips loading and falls through to
        // clearing the decoration.
        if (decoIndex < decorationImages.length && decorationImages[decoIndex] > 0) {
            try {
                // If the resource is not a BitmapDrawable, the cast throws; the catch lets it fall
                // through to clearing the decoration.
                decoration = ((BitmapDrawable) getResources().getDrawable(decorationImages[decoIndex]).mutate()).getBitmap();
                // Returning here skips the reset below, which runs for every path that did not
                // load a bitmap.
                return;
            } catch (Exception e) {
                //ignore
            }
        }
        decoration = null;
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.zenroro.launcher.heart.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** How many colour options the colour section selects the first time it is shown. */
    public static int getDefaultColorCount(Context context) {
        return context.getResources().getInteger(R.integer.default_color_count);
    }

    /** The largest centred square of the picture, scaled to size x size. */
    public static Bitmap cropToSquare(Bitmap bitmap, int size) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, Math.max(1, size), Math.max(1, size), true);
    }

    /** A mutable ARGB_8888 copy of the picture, or the picture itself when it is mutable already. */
    public static Bitmap makeMutable(Bitmap bitmap) {
        return bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** The text of a raw resource (UTF-8), e.g. a shader's source. */
    public static String readRawResource(int resId, Context context) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The picture scaled (aspect kept) so that its shorter side is size px. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int size) {
        float scale = (float) size / Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** The largest centred circle of the picture, on a transparent square. */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap result = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setTranslate(-(bitmap.getWidth() - side) / 2f, -(bitmap.getHeight() - side) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        new Canvas(result).drawCircle(side / 2f, side / 2f, side / 2f, paint);
        return result;
    }

    /**
     * The picture blurred (a 3 x 3 box blur, repeated over a radius of 1/50 of its shorter side);
     * copy true leaves the picture itself as it is.
     */
    public static Bitmap blur(Bitmap bitmap, boolean copy) {
        Bitmap result = copy || !bitmap.isMutable() ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : bitmap;
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        int[] out = new int[w * h];
        result.getPixels(pixels, 0, w, 0, 0, w, h);
        int passes = Math.max(1, Math.min(w, h) / 50);
        for (int pass = 0; pass < passes; pass++) {
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            int xx = x + dx, yy = y + dy;
                            if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                            int c = pixels[yy * w + xx];
                            a += c >>> 24; r += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF; n++;
                        }
                    }
                    out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
            int[] t = pixels; pixels = out; out = t;
        }
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** The most icon decorations that may be chosen at once. */
    public static int getMaxDecoratorCount(Context context) {
        return context.getResources().getInteger(R.integer.max_icon_decorator_count);
    }
}

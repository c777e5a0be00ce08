package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.view.MotionEvent;

import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;

/**
 * Context helpers (the video wallpaper's saved video, running on an activity) and colour helpers
 * for icon bitmaps; also the base of a live effect's GL renderer (ParticleEffectRenderer): the
 * steps its surface calls on the GL thread, touches and page changes.
 */
public abstract class ContextFunctionsKt {
    /** What getMainColor gives when the bitmap has no coloured pixel to go by. */
    private static final int NO_MAIN_COLOR = 0xFF123456;

    protected ContextFunctionsKt() {
    }

    /** The clock that the particles run on starts now (the effect was paused). */
    public abstract void resetStartTime();

    /** The next frame shifts every particle's start by the time spent paused. */
    public abstract void requestTimeSync();

    /** 0 stops listening to the sensor, 1 listens again. */
    public abstract void setSensorEnabled(int state);

    public abstract void setViewSize(int width, int height);

    /** The surface was created: compiles the shaders. */
    public abstract void initGlProgram();

    public abstract void release();

    /** The surface goes away: frees the GL objects, then releases. */
    public abstract void releaseGl();

    /** Draws one frame, building the effect's particles first when it changed. */
    public abstract void rebuildEffect();

    public abstract void onTouchDown(float x, float y, int[] offset);

    public abstract boolean onTouchEvent(MotionEvent event, int[] offset);

    /** The home screen moved to page (its home page is homePage): the particles fade in or out there. */
    public abstract void updateFlipFlags(int page, int homePage);

    /**
     * Uploads the bitmap as a GL texture (linear filtering, clamped edges) and returns its id;
     * size, when given, receives the bitmap's width and height.
     */
    public static int createTexture(Bitmap bitmap, int[] size) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        if (size != null) {
            size[0] = bitmap.getWidth();
            size[1] = bitmap.getHeight();
        }
        return ids[0];
    }

    /** Opens a mail app to write feedback about this app; nothing happens when there is none. */
    public static void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getApplicationInfo().loadLabel(context.getPackageManager()) + " feedback");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no mail app
        }
    }

    /** Keeps the video that the video wallpaper plays (VideoWallpaperService reads it). */
    public static void saveVideoPath(Context context, String path) {
        context.getSharedPreferences(VideoWallpaperService.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(VideoWallpaperService.KEY_VIDEO_PATH, path).apply();
    }

    /** Keeps the name of the video that the video wallpaper plays. */
    public static void saveVideoName(Context context, String name) {
        context.getSharedPreferences(VideoWallpaperService.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(VideoWallpaperService.KEY_VIDEO_NAME, name).apply();
    }

    /** Whether the live wallpaper now shown is the service of that class name. */
    public static boolean isLiveWallpaperRunning(Context context, String serviceName) {
        android.app.WallpaperInfo info = android.app.WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && info.getServiceName().equals(serviceName);
    }

    /**
     * The context with the other context's elements added, each replacing the one under the same
     * key; adding the empty context changes nothing.
     */
    public static Context2 plusContext(Context2 self, Context2 context) {
        if (context == Contexts.empty) {
            return self;
        }
        return (Context2) context.fold(self, (acc, element) -> {
            Context2 removed = ((Context2) acc).minusKey(((ContextElement) element).getKey());
            return removed == Contexts.empty ? element : new CombinedContext(removed, (ContextElement) element);
        });
    }

    /** Runs the action on the activity's main thread. */
    public static void runOnActivity(Activity activity, Runnable action) {
        activity.runOnUiThread(action);
    }

    /**
     * The most frequent colour among the bitmap's opaque, coloured pixels (colours counted with 4
     * bits a channel, every other pixel of every other row), or 0xFF123456 when there is none,
     * e.g. for an all grey, white or transparent icon.
     */
    public static int getMainColor(Bitmap bitmap) {
        int[] counts = new int[4096];
        int best = -1;
        float[] hsv = new float[3];
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                Color.colorToHSV(pixel, hsv);
                if (hsv[1] < 0.15f || hsv[2] < 0.15f) {
                    continue;
                }
                int key = (Color.red(pixel) >> 4) << 8 | (Color.green(pixel) >> 4) << 4 | Color.blue(pixel) >> 4;
                counts[key]++;
                if (best < 0 || counts[key] > counts[best]) {
                    best = key;
                }
            }
        }
        if (best < 0) {
            return NO_MAIN_COLOR;
        }
        return Color.rgb((best >> 8 & 0xF) * 17, (best >> 4 & 0xF) * 17, (best & 0xF) * 17);
    }

    /** The average colour of the bitmap's opaque pixels, grey ones included; white when there are none. */
    public static int getFallbackColor(Bitmap bitmap) {
        long red = 0, green = 0, blue = 0, n = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                red += Color.red(pixel);
                green += Color.green(pixel);
                blue += Color.blue(pixel);
                n++;
            }
        }
        if (n == 0) {
            return Color.WHITE;
        }
        return Color.rgb((int) (red / n), (int) (green / n), (int) (blue / n));
    }
}

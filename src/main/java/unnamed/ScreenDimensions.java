package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Screen width that the scrolling layers are clamped to; the scene sets it when it is laid out.
 */
public final class ScreenDimensions {
    public static float width;
    /** The screen width in pixels as last read (TaskRunnable kind 1). */
    public static float cached;

    /** One reading of the screen: its width in pixels. */
    public static final class Reading {
        public final float value;

        Reading(float value) {
            this.value = value;
        }
    }

    private ScreenDimensions() {
    }

    /** Reads the screen width again (into cached), from the system's display metrics. */
    public static void initialize() {
        cached = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static Reading read(Context context) {
        return new Reading(context.getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * On API 24 and 25 a toast whose window token is gone throws BadTokenException from its own
     * handler; this wraps that handler so such a toast is dropped instead.
     */
    /** A toast of the text for the duration, its window kept from crashing on old systems. */
    public static Toast makeToast(android.content.Context context, int duration, String text) {
        Toast toast = Toast.makeText(context, text, duration);
        patchToast(toast);
        return toast;
    }

    public static void patchToast(Toast toast) {
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            final Handler handler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new Handler(handler.getLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    try {
                        handler.dispatchMessage(msg);
                    } catch (WindowManager.BadTokenException ignored) {
                    }
                }
            });
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
    }

    /**
     * The store's downloaded wallpapers: each picture as &lt;name&gt;.jpg in this folder, its
     * thumbnail as thumb/&lt;name&gt;.png.
     */
    public static String localWallpaperDir() {
        return com.welrovan.theme.store.KKStoreTabHostActivity.j + "/.ThemePlay/wallpaper/";
    }

    public static boolean deleteJpgFile(String fileName) {
        return new java.io.File(localWallpaperDir() + fileName).delete();
    }

    public static boolean deletePngFile(String fileName) {
        return new java.io.File(localWallpaperDir() + "thumb/" + fileName).delete();
    }

    /** The names (without .jpg) of the downloaded wallpapers, in name order. */
    public static java.util.ArrayList<String> listLocalWallpapers() {
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        String[] files = new java.io.File(localWallpaperDir()).list();
        if (files != null) {
            java.util.Arrays.sort(files);
            for (String file : files) {
                if (file.endsWith(".jpg")) {
                    names.add(file.substring(0, file.length() - 4));
                }
            }
        }
        return names;
    }
}

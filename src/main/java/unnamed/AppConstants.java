package unnamed;

import android.graphics.Bitmap;

import com.zenroro.launcher.LauncherApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where the app keeps its files, and the saving of bitmaps there.
 */
public final class AppConstants {
    /** The app's root folder. */
    public static String rootPath = LauncherApplication.ROOT_PATH;

    private AppConstants() {
    }

    /** Saves the bitmap as PNG at path, making its folder if needed; a failed write is logged. */
    public static void saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

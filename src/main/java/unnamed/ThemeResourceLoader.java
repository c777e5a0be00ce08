package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;

/**
 * Loads the pictures of a theme unpacked into the theme folder (zip themes): name.png under the
 * theme's own folder.
 */
public final class ThemeResourceLoader {
    /**
     * Whether zip themes may be loaded from the theme folder.
     */
    public static boolean enabled = true;

    public static Drawable loadThemeDrawable(String name, String themeFileName) {
        if (!enabled || TextUtils.isEmpty(name) || TextUtils.isEmpty(themeFileName)) {
            return null;
        }
        File file = new File(Logger2.baseDir + themeFileName + File.separator + name + ".png");
        if (!file.exists()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        return bitmap == null ? null : new BitmapDrawable(null, bitmap);
    }
}

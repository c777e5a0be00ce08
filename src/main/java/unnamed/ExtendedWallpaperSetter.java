package unnamed;

import android.app.WallpaperManager;
import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * The wallpaper setter from API 24 on: it sets the wallpaper given by which
 * (WallpaperManager.FLAG_SYSTEM or FLAG_LOCK) and lets it be backed up.
 */
public class ExtendedWallpaperSetter extends ModeDispatcher {
    public ExtendedWallpaperSetter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    public void setWallpaperStream(ByteArrayInputStream value, int which) throws IOException {
        ((WallpaperManager) target).setStream(value, null, true, which);
    }
}

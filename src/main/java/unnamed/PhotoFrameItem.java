package unnamed;

import android.net.Uri;

/**
 * The photo shown in a photo frame widget: its picture and the widget it belongs to.
 */
public final class PhotoFrameItem {
    public Uri imageUri;
    public String imagePath;
    public int widgetId;
}

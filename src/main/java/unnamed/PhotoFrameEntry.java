package unnamed;

import android.net.Uri;

import java.util.ArrayList;

/**
 * One photo-frame widget's saved slot (ModeDispatcher mode 15 loads and saves it under the
 * widget id): the frame name, the cropped photos placed in the frame, and the picked photo's
 * uri and source file.
 */
public final class PhotoFrameEntry {
    public int slot;
    public String fileName;
    public ArrayList items = new ArrayList();
    public Uri uri;
    public String sourceFile;
}

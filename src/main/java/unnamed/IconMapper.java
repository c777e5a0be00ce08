package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Maps an item of a list. Kind 4: an icon item of the icon studio is the app whose icon it shows.
 * Kind 3 orders files newest first (the sticker editor's picked picture).
 */
public final class IconMapper implements Action, Comparator<File> {
    public final int kind;

    public IconMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return (AppInfo2) value;
    }

    @Override
    public int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}

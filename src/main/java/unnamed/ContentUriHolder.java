package unnamed;

import android.net.Uri;

/**
 * Uris of the settings of one content provider.
 */
public final class ContentUriHolder {
    public final Uri uri;

    public ContentUriHolder(Uri uri) {
        this.uri = uri;
    }

    /** The provider's uri for one setting, e.g. "icon_themed". */
    public Uri buildUri(String path) {
        return uri.buildUpon().appendPath(path).build();
    }
}

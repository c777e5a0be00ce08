package unnamed;

import android.content.ContentResolver;
import android.content.Context;

/**
 * The icon back chosen in the theme provider; TaskRunnable kind 8 copies it into the preview row.
 */
public final class IconBackNameStore {
    public final Context context;
    public final ContentResolver resolver;
    public final IconBackUriSource uriSource;

    public IconBackNameStore(Context context, IconBackUriSource uriSource) {
        this.context = context;
        this.resolver = context.getContentResolver();
        this.uriSource = uriSource;
    }
}

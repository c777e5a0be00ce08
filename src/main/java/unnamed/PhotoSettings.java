package unnamed;

import android.content.Context;

/**
 * The photo-frame settings that the crop screen holds: one instance for the application.
 */
public final class PhotoSettings {
    private static PhotoSettings instance;
    public final Context context;

    private PhotoSettings(Context context) {
        this.context = context;
    }

    public static synchronized PhotoSettings getInstance(Context context) {
        if (instance == null) {
            instance = new PhotoSettings(context.getApplicationContext());
        }
        return instance;
    }
}

package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Writes the chosen colour options into the theme provider (BackgroundTask kind 0), as the live
 * colour configuration or, in preview, as its preview copy (TaskRunnable kind 5 copies the live one
 * there). options are the selections waiting to be written.
 */
public final class ThemeColorWriter {
    /** Keys a written colour entry must not carry over from an earlier one. */
    public static final List<String> excludedKeys = Arrays.asList(
            "android.theme.customization.color_source",
            "android.theme.customization.color_index",
            "android.theme.customization.theme_style",
            "android.theme.customization.color_both");

    public final Context context;
    public final ContentResolver resolver;
    public boolean preview;
    public final ArrayList options = new ArrayList();

    public ThemeColorWriter(Context context) {
        this.context = context.getApplicationContext();
        this.resolver = context.getContentResolver();
    }
}

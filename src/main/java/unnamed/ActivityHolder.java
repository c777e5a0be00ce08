package unnamed;

import android.app.Activity;

/** A theme list's owner: the screen that opens the theme tapped. */
public final class ActivityHolder {
    public Activity activity;
}

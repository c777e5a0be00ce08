package unnamed;

import android.app.Activity;

/** A theme row's holder: the screen that opens the theme tapped. */
public final class ThemeHolder {
    public Activity activity;
}

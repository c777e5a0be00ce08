package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

/**
 * The theme section of the customization screen: a click opens the theme section with the
 * current selection, while the owner's lifecycle is active.
 */
public class ThemeSectionController {
    public final Activity activity;
    public final Lifecycle state;
    /** The position of the selected theme. */
    public int selection;

    public ThemeSectionController(Activity activity, Lifecycle state) {
        this.activity = activity;
        this.state = state;
    }
}

package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * An entry of the lock settings: its choices (items), the screen it is shown on and the choice
 * made. A click opens the list of choices (ClickDispatcher2 kind 6) when there are any.
 */
public final class LockEntry {
    public Activity activity;
    public List<?> items;
    public int selection;
}

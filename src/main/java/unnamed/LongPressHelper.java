package unnamed;

import android.view.View;

/**
 * The pending long press of one view: TaskRunnable kind 4 performs it once the press has lasted,
 * and longPressed records that it did.
 */
public final class LongPressHelper {
    public final View view;
    public boolean longPressed;

    public LongPressHelper(View view) {
        this.view = view;
    }
}

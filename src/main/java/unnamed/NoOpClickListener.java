package unnamed;

import android.view.View;

/**
 * Click listener that intentionally does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {

    /**
     * Attaching it makes a view clickable, so taps stop there with no effect.
     */
    @Override
    public final void onClick(View v) {
    }
}

package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.zenroro.launcher.prime.PrimeProActivity;

/**
 * Hands the pro paywall's insets to PrimeProActivity.applyWindowInsets with the screen height
 * taken at creation.
 */
public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    final int screenHeight;
    final PrimeProActivity activity;

    public WindowInsetsListener(int screenHeight, PrimeProActivity activity) {
        this.screenHeight = screenHeight;
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        PrimeProActivity.applyWindowInsets(screenHeight, activity, view, insets);
        return insets;
    }
}

/*
 * Turns window insets into padding. The activity's compatView gets a top pad that clears the
 * status bar or display cutout. The given view gets that same top plus extraPadding, and the
 * navigation bar's left, right and bottom sizes on its other sides. The insets object is returned
 * as received.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.welrovan.select.activities.BaseCompatActivity;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final BaseCompatActivity activity;
    public final View view;
    public final int extraPadding;

    public InsetsPaddingListener(BaseCompatActivity a, View v, int p) {
        activity = a;
        view = v;
        extraPadding = p;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        Insets cutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
        Insets navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        if (activity.compatView != null) {
            // Using the larger of the status bar and cutout tops, for example 24 and 32 giving 32,
            // keeps content below a notch that is taller than the status bar.
            activity.compatView.setPadding(0,
                    Math.max(statusBar.top, cutoutInsets.top),
                    0,
                    0);
        }
        if (view != null) {
            view.setPadding(
                    navigationInsets.left,
                    Math.max(statusBar.top, cutoutInsets.top) + extraPadding,
                    navigationInsets.right,
                    navigationInsets.bottom);
        }
        return insets;
    }
}

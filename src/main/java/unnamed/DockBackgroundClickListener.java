/*
 * Opens DockBgSettingActivity when its preference is clicked. The activity is fetched from the
 * fragment at click time, so the fragment must still be attached then.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;

import com.zenroro.launcher.setting.dock.DockBgSettingActivity;
import com.zenroro.launcher.setting.fragment.DesktopPreFragment;

/**
 * A click on the desktop page's dock background entry opens the dock background screen.
 */
public final class DockBackgroundClickListener implements Preference.OnPreferenceClickListener {
    private final DesktopPreFragment fragment;

    public DockBackgroundClickListener(DesktopPreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Activity activity = fragment.getActivity();
        activity.startActivity(new Intent(activity, DockBgSettingActivity.class));
        // true tells the preference that the click was handled here.
        return true;
    }
}

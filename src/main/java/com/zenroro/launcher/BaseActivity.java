package com.zenroro.launcher;

import android.app.Activity;

/**
 * Base of the launcher's own activities: the home activity and the screens that share its state.
 */
public abstract class BaseActivity extends Activity {
    /** The sizes of the home screen on this display. */
    public DeviceProfile mDeviceProfile;

    public DeviceProfile getDeviceProfile() {
        return mDeviceProfile;
    }
}

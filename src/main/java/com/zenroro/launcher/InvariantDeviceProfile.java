package com.zenroro.launcher;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The grid of the home screen that does not depend on the orientation: rows and columns of a
 * workspace page, icon and label sizes (dp / sp).
 */
public class InvariantDeviceProfile {
    public int numRows = 5;
    public int numColumns = 4;
    public int numHotseatIcons = 4;
    public float iconSize = 52;
    public float iconTextSize = 12;

    private DeviceProfile mProfile;

    public InvariantDeviceProfile(Context context) {
        update(context);
    }

    /**
     * Takes the desktop grid chosen in the settings ("ui_desktop_grid_layout", rows x columns, e.g.
     * "6x4") and drops the profile made before, so that the next one reads the icon settings anew.
     */
    public void update(Context context) {
        String[] grid = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("ui_desktop_grid_layout", "5x4").split("x");
        numRows = Integer.parseInt(grid[0]);
        numColumns = Integer.parseInt(grid[1]);
        mProfile = null;
    }

    /** The profile for the current configuration of the context, made once and kept. */
    public DeviceProfile getDeviceProfile(Context context) {
        if (mProfile == null) {
            mProfile = new DeviceProfile(context, this);
        }
        return mProfile;
    }
}

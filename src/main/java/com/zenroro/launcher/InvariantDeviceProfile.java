package com.zenroro.launcher;

import android.content.Context;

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
    }

    /** The profile for the current configuration of the context, made once and kept. */
    public DeviceProfile getDeviceProfile(Context context) {
        if (mProfile == null) {
            mProfile = new DeviceProfile(context, this);
        }
        return mProfile;
    }
}

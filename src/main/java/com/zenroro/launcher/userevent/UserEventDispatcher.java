package com.zenroro.launcher.userevent;

import android.os.SystemClock;

/**
 * Keeps the times that the launcher's user events measure: how long the user has been in the
 * current container (a folder, the drawer) when an event happens.
 */
public class UserEventDispatcher {
    private long mElapsedContainerMillis = SystemClock.uptimeMillis();

    /** The user entered a new container: its time starts now. */
    public void resetElapsedContainerMillis() {
        mElapsedContainerMillis = SystemClock.uptimeMillis();
    }
}

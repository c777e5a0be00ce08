package com.zenroro.launcher.compat;

import android.os.Process;
import android.os.UserHandle;

/**
 * A user (profile) of the device, wrapping the platform's UserHandle.
 */
public class UserHandleCompat {
    private final UserHandle mUser;

    private UserHandleCompat(UserHandle user) {
        mUser = user;
    }

    /** The user this process runs as. */
    public static UserHandleCompat myUserHandle() {
        return new UserHandleCompat(Process.myUserHandle());
    }

    public UserHandle getUser() {
        return mUser;
    }
}

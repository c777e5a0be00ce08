package com.zenroro.launcher;

import android.content.Context;

/**
 * Process-wide launcher state, created once on first use: the grid, the icon cache and the model.
 */
public class LauncherAppState {
    private static LauncherAppState sInstance;
    /** The launcher state, reached without a context by those that only read it once it is made. */
    public static final Holder INSTANCE = new Holder();

    public static final class Holder {
        public LauncherAppState get(Context context) {
            return getInstance(context);
        }

        /** The state made so far; null before the first getInstance. */
        public LauncherAppState getNoCreate() {
            synchronized (LauncherAppState.class) {
                return sInstance;
            }
        }
    }


    private final Context mContext;
    private final InvariantDeviceProfile mInvariantDeviceProfile;
    private final IconCache mIconCache;
    private final LauncherModel mModel;

    public static LauncherAppState getInstance(Context context) {
        synchronized (LauncherAppState.class) {
            // A new application object (a new process; each Robolectric test) gets its own state.
            if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
                sInstance = new LauncherAppState(context.getApplicationContext());
            }
            return sInstance;
        }
    }

    private LauncherAppState(Context context) {
        mContext = context;
        mInvariantDeviceProfile = new InvariantDeviceProfile(context);
        mIconCache = new IconCache(context, mInvariantDeviceProfile);
        mModel = new LauncherModel(this, mIconCache);
    }

    /** The grid of the launcher state of this context's application. */
    public static InvariantDeviceProfile getIDP(Context context) {
        return getInstance(context).getInvariantDeviceProfile();
    }

    public Context getContext() {
        return mContext;
    }

    public InvariantDeviceProfile getInvariantDeviceProfile() {
        return mInvariantDeviceProfile;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    public LauncherModel getModel() {
        return mModel;
    }
}

/*
 * Wraps the platform FingerprintManager so callers can ask about a reader and enrolled fingers
 * without checking the API level; each query answers false when the manager is missing or throws
 * SecurityException.
 */
package com.zenroro.launcher.util;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * Asks the device whether it has a fingerprint reader and an enrolled finger.
 */
public final class FingerprintCore {
    private final FingerprintManager mManager;

    public FingerprintCore(Context context) {
        // Below Marshmallow (API 23) the service is not looked up, so mManager stays null and both
        // queries return false.
        mManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE) : null;
    }

    public boolean isSupport() {
        try {
            return mManager != null && mManager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean isHasEnrolledFingerprints() {
        try {
            return mManager != null && mManager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }
}

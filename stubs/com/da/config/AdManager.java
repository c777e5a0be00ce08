// STAND-IN for the ad network SDK (not rebuilt): it loads no ad. isAdReady answers false and
// loadAd/showAd return null, which is how the code learns that there is no ad.
package com.da.config;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdManager {
    private static AdManager sInstance;

    public static synchronized AdManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AdManager();
        }
        return sInstance;
    }

    public boolean isAdReady() {
        return false;
    }

    public AdBean loadAd(Activity activity, boolean force) {
        return null;
    }

    public AdBean showAd(AdBean ad, Activity activity, ViewGroup parent) {
        return null;
    }
}

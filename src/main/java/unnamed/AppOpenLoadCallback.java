/*
 * Receives the result of an app-open ad load for one AppOpenManager and writes it back into that
 * manager's fields. On failure it sets loadState to "fail" and logs an analytics event. On success
 * it stores the ad and calls onAdReady. Either path logs a load-time value only when loadStartTime
 * is positive and trackLoadTime is set, then clears trackLoadTime, so each timing window logs at
 * most once.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Objects;

import java.util.HashMap;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager owner;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.owner = appOpenManager;
    }

    @Override 
    public final void onAdFailedToLoad(LoadAdError ad) {
        super.onAdFailedToLoad(ad);
        AppOpenManager appOpenManager = owner;
        appOpenManager.loadState = "fail";
        ad.getMessage();
        Objects.toString(ad.getCause());
        ad.getCode();
        HashMap params = AnalyticsParams.params;
        Analytics.logEvent(Analytics.appContext, "daily_req_ad_no_filled");
        // A failed load logs "-1" in place of a duration. Clearing trackLoadTime stops a later
        // callback in the same window from logging again, while loadStartTime stays as it was.
        if (appOpenManager.loadStartTime > 0 && appOpenManager.trackLoadTime) {
            Logger2.log("-1");
            appOpenManager.trackLoadTime = false;
        }
    }

    @Override 
    public final void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        AppOpenManager appOpenManager = owner;
        appOpenManager.appOpenAd = ad;
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = appOpenManager.loadStartTime;
        if (startTime > 0 && appOpenManager.trackLoadTime) {
            long elapsed = currentTimeMillis - startTime;
            long seconds = (int) (elapsed / 1000);
            // Logs the elapsed time in seconds, rounded up: 2500 ms gives 2 + 1, which logs "3".
            // Only an elapsed time of 0 logs "0".
            Logger2.log("" + (seconds + (elapsed % 1000 > 0 ? 1 : 0)));
            // Resetting the start time means a new load must record its own start before another
            // duration can be logged.
            appOpenManager.loadStartTime = -1;
            appOpenManager.trackLoadTime = false;
        }
        // The ad is stored first, so onAdReady can already read it from appOpenAd.
        appOpenManager.onAdReady();
    }
}

package unnamed;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Book-keeping of the app-open and banner ads: the load callbacks (AppOpenLoadCallback,
 * AppOpenLoadCallback2, BannerAdListener) record here what the ad network answered.
 */
public final class AppOpenManager implements LifecycleObserver {
    /** "fail" after a failed app-open load, "suc" once an ad is ready. */
    public String loadState = "none";
    public String status = "none";
    /** State of the banner: "fail", "none" (closed or shown) or "suc" (ready). */
    public String adState = "none";
    /** When the pending load was requested, -1 once its time has been logged. */
    public long loadStartTime = -1L;
    public long requestTime = -1L;
    /** Whether the pending load's time is still to be logged. */
    public boolean trackLoadTime;
    public boolean pendingLog;
    /** The loaded app-open ad and when it arrived. */
    public AppOpenAd appOpenAd;
    public AppOpenAd loadedAd;
    public long loadedTime;
    /** When the banner was shown, -1 once closed. */
    public long adTimestamp = -1L;
    /** Told when a banner closes. */
    public AdClosedListener closeListener;

    /** Logs an event of the app-open ad. */
    public void report(String event) {
        Analytics.logEvent(Analytics.appContext, event);
    }

    /** Drops the loaded app-open ad so the next show loads a fresh one. */
    public void refresh() {
        appOpenAd = null;
        loadedAd = null;
        loadState = "none";
    }

    /** An ad arrived: it is ready to show. */
    public void onAdReady() {
        loadState = "suc";
        adState = "suc";
    }

    /** The load finished with an ad (stored by the callback before this call). */
    public void notifyLoadComplete() {
        onAdReady();
    }
}

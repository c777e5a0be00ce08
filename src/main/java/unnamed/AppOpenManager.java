package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zenroro.launcher.util.AppUtil;

/**
 * The application's app-open ad, and book-keeping of the app-open and banner ads: the load
 * callbacks (AppOpenLoadCallback, AppOpenLoadCallback2, BannerAdListener) record here what the ad
 * network answered.
 */
public final class AppOpenManager implements DefaultLifecycleObserver {
    /** The code names no ad unit; the ad network stand-in serves none under any. */
    public static final String AD_UNIT_ID = "";
    public final Application application;
    /** "fail" after a failed app-open load, "suc" once an ad is ready. */
    public String loadState = "none";
    public String status = "none";
    /** State of the banner and native ads: "fail", "none" (closed or shown) or "suc" (ready). */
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

    /** Observes the process's start and stop (TaskRunnable3 kind 1) and loads the first ad. */
    public AppOpenManager(Application application) {
        this.application = application;
        new Handler(Looper.getMainLooper()).post(new TaskRunnable3(this, 1));
        fetchAd();
    }

    /** The app came to the foreground: an ad is loaded unless one is there or on its way. */
    @Override
    public void onStart(LifecycleOwner owner) {
        fetchAd();
    }

    /** Loads an app-open ad, never for a user without ads. */
    private void fetchAd() {
        if (loadedAd != null || pendingLog || AppUtil.isRemoveAd(application)) {
            return;
        }
        requestTime = System.currentTimeMillis();
        pendingLog = true;
        AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenLoadCallback2(this));
    }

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

/*
 * Receives the outcome of an app-open ad request and writes it into the shared AppOpenManager: the
 * status string, and on success the ad and its load time, plus an analytics event either way. The
 * request's timing is logged at most once, as whole seconds on success or as "-1" on failure, and
 * only while requestTime is positive and pendingLog is set. On success notifyLoadComplete runs
 * last, after the manager's fields are set.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashMap;

public final class AppOpenLoadCallback2 extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenLoadCallback2(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AppOpenManager appOpenManager = this.appOpenManager;
        appOpenManager.status = "fail";
        loadAdError.getMessage();
        String.valueOf(loadAdError.getCause());
        loadAdError.getCode();
        String.valueOf(loadAdError.getCause());
        HashMap hashMap = AnalyticsParams.params;
        Analytics.track(Analytics.category, "daily_req_ad_no_filled");
        // Failure clears only pendingLog, not requestTime, but that is enough to block a second
        // log for the same request.
        if (appOpenManager.requestTime <= 0 || !appOpenManager.pendingLog) {
            return;
        }
        Logger2.log("-1");
        appOpenManager.pendingLog = false;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        AppOpenManager appOpenManager = this.appOpenManager;
        appOpenManager.loadedAd = appOpenAd;
        appOpenManager.status = "suc";
        appOpenManager.loadedTime = System.currentTimeMillis();
        HashMap hashMap = AnalyticsParams.params;
        Analytics.track(Analytics.category, "daily_req_ad_filled");
        long currentTimeMillis = System.currentTimeMillis();
        long requestTime = appOpenManager.requestTime;
        if (requestTime > 0 && appOpenManager.pendingLog) {
            // Example: 2,300 ms gives 2 + 1 = 3 seconds; exactly 3,000 ms gives 3 + 0 = 3.
            long elapsed = currentTimeMillis - requestTime;
            // Load time in whole seconds, rounded up
            Logger2.log("" + (int) (elapsed / 1000 + (elapsed % 1000 > 0 ? 1 : 0)));
            // -1 fails the requestTime > 0 test, so no timing is logged until a new request time
            // is set.
            appOpenManager.requestTime = -1L;
            appOpenManager.pendingLog = false;
        }
        appOpenManager.notifyLoadComplete();
    }
}

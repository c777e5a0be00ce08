/*
 * Forwards ad lifecycle events to the AppOpenManager it was built with. It moves the manager's
 * adState between "none" and "fail", resets adTimestamp when the ad closes, and hands a finished
 * load to onAdReady.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;

import java.util.HashMap;

public final class BannerAdListener extends AdListener {

    public final AppOpenManager owner;

    public BannerAdListener(AppOpenManager manager) {
        super();
        this.owner = manager;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        AppOpenManager manager = this.owner;
        // The close listener is optional, and the reset below happens whether or not one is set.
        AdClosedListener listener = manager.closeListener;
        if (listener != null) {
            listener.onAdClosed();
        }
        // The reset runs after the listener call, so the listener still sees the old timestamp and
        // state.
        manager.adTimestamp = -1L;
        manager.adState = "none";
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        Objects.toString(error);
        HashMap hashMap = AnalyticsParams.params;
        this.owner.adState = "fail";
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        this.owner.adState = "none";
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        this.owner.onAdReady();
    }
}

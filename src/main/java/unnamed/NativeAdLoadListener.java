/*
 * For each loaded native ad, refreshes the AdHolder and then pushes the ad onto the front of
 * loadedAds, so refresh never sees that ad.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdHolder owner;

    public NativeAdLoadListener(AdHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onNativeAdLoaded(final NativeAd ad) {
        AdHolder ad2 = this.owner;

        ad2.refresh();
        ad2.loadedAds.addFirst(ad);
    }
}

// STAND-IN for the Google Mobile Ads SDK (not rebuilt): a native ad. The stand-in never makes one.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract void destroy();
}

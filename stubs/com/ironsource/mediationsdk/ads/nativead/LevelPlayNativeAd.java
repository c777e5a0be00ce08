// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// The native ad. It loads no ad: the loaded step has nothing to show and the failed step nothing to retry.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    /** The SDK's "ad loaded" step; no ad is ever loaded here. */
    public static void d(LevelPlayNativeAd ad, AdInfo info) {
    }

    /** The SDK's "ad clicked" step; with no ad loaded there is nothing to click. */
    public static void f(LevelPlayNativeAd ad, AdInfo info) {
    }

    /** The SDK's "ad failed to load" step. */
    public static void e(LevelPlayNativeAd ad, IronSourceError error) {
    }
}

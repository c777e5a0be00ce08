// STAND-IN for the ad network SDK (not rebuilt): the listener of a shown ad (AdBean.setListener),
// which the shrinker placed in the billing library's package. The stand-in shows no ad.
package com.android.billingclient.api;

public interface e0_2 {
    void onAdShow();

    void onAdClosed();
}

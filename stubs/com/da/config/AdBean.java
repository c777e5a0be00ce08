// STAND-IN for the ad network SDK (not rebuilt): an ad as the SDK hands it out. The stand-in never
// makes one, so no listener set here is ever called.
package com.da.config;

import com.android.billingclient.api.e0_2;

public class AdBean {
    private e0_2 mListener;

    public void setListener(e0_2 listener) {
        mListener = listener;
    }
}

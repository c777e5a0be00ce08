// STAND-IN for the Google Mobile Ads SDK (not rebuilt): a banner's size, which a banner view
// must have before it loads.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.LinkedList;

/**
 * Keeps the loaded native ads, newest first.
 */
public final class AdHolder {
    public final LinkedList<NativeAd> loadedAds = new LinkedList<>();
    /** When the last native ad arrived. */
    public long refreshTime;

    /** Notes the arrival of a new ad. */
    public void refresh() {
        refreshTime = System.currentTimeMillis();
    }
}

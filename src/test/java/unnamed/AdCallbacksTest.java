package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCallbacksTest {

    @Test
    public void appOpenBannerAndNativeLoadsEndInNoAdThroughTheRegisteredCallbacks() {
        Context context = RuntimeEnvironment.getApplication();
        AdRequest request = new AdRequest.Builder().build();
        AppOpenManager manager = new AppOpenManager();
        manager.loadStartTime = System.currentTimeMillis();
        manager.trackLoadTime = true;
        manager.requestTime = System.currentTimeMillis();
        manager.pendingLog = true;

        AppOpenAd.load(context, "app-open", request, new AppOpenLoadCallback(manager));
        AppOpenAd.load(context, "app-open", request, new AppOpenLoadCallback2(manager));
        AdView banner = new AdView(context);
        banner.setAdListener(new BannerAdListener(manager));
        banner.loadAd(request);
        AdHolder holder = new AdHolder();
        new AdLoader.Builder(context, "native").forNativeAd(new NativeAdLoadListener(holder))
                .withAdListener(new AdListener() {
                }).build().loadAd(request);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("fail", manager.loadState);
        assertEquals("fail", manager.status);
        assertEquals("fail", manager.adState);
        assertNull(manager.appOpenAd);
        assertNull(manager.loadedAd);
        // the failed loads' times were logged once and are no longer pending
        assertFalse(manager.trackLoadTime);
        assertFalse(manager.pendingLog);
        assertTrue(holder.loadedAds.isEmpty());
        assertEquals(0, banner.getChildCount());
    }
}

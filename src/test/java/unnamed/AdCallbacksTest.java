/*
 * Checks the ad flow a one-tap wallpaper change starts, with no ad fill in the test run. The
 * change is sent as a broadcast limited to the app's own package; afterwards the application's
 * app-open manager must be in its "fail" status and state with no loaded ad and no pending log,
 * and the result page's banner and native ad list must be empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherApplication;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.wallpaperchange.views.WallpaperAdResultPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCallbacksTest {

    @Test
    public void appOpenBannerAndNativeAdsLoadAndEndInNoFill() {
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // the one-tap wallpaper change shows the ad result page
        app.sendBroadcast(new Intent("uri_change_wallpaper").setPackage(app.getPackageName()));
        // Runs the broadcast receiver and the callbacks it posted before any state is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The app-open manager is held by the application, not by the Launcher, so it is read from
        // there.
        AppOpenManager ads = app.appOpenManager;
        assertEquals("fail", ads.status);
        assertNull(ads.loadedAd);
        assertFalse(ads.pendingLog);
        WallpaperAdResultPage page = launcher.findViewById(R.id.adResultPageView);
        // The banner is the first child of the result page's container layout.
        AdView banner = (AdView) ((LinearLayout) page.findViewById(R.id.ad_result_page_container_layout)).getChildAt(0);
        // A banner that got no ad has no child views.
        assertEquals(0, banner.getChildCount());
        assertTrue(page.nativeAds.loadedAds.isEmpty());
        assertEquals("fail", ads.adState);
    }
}

/*
 * Checks that after saveWallpaper3d no built-in 3D wallpaper is stored in the static
 * wallpaper3dStoreMain field and 3D wallpaper reports disabled. It then stores a two-entry list
 * under picPreURL in the default preferences through ListUtil, after which isEnableWallpaper3D
 * reports true.
 */
package com.zenroro.launcher.wallpaperrecommendation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.test3dwallpaper.store.wallpaper3dStoreMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import unnamed.ListUtil;

@RunWith(RobolectricTestRunner.class)
public class WallpaperRecommendHelperTest {

    @Test
    public void loveFlavourHasNoBuiltIn3dWallpaperUntilOneIsStored() {
        Context context = RuntimeEnvironment.getApplication();
        WallpaperRecommendHelper.saveWallpaper3d(context);
        assertNull(wallpaper3dStoreMain.internalWallpaper);
        assertFalse(WallpaperRecommendHelper.isEnableWallpaper3D(context));

        ListUtil.saveList(Arrays.asList("data", "data/layer_1.png"),
                PreferenceManager.getDefaultSharedPreferences(context), "picPreURL");
        assertTrue(WallpaperRecommendHelper.isEnableWallpaper3D(context));
    }
}

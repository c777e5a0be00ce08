/*
 * Starts the theme store activity on its mine tab, with one built-in theme package set as the icon
 * theme beforehand. The test lays the tab out by hand so its list binds real rows. It then checks
 * all six rows in order: the name, the drawable resource behind the preview, and that the applied
 * mark shows only on the row of the theme that was set.
 */
package com.zenroro.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.IconThemeManager;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MineThemeTabViewTest {

    @Test
    public void mineTabListsTheBuiltInThemesWithTheirPreviews() {
        // The store opens on its "MINE" tab as the theme settings' icon packs row starts it.
        IconThemeManager.setThemePackageName(RuntimeEnvironment.getApplication(), "com.zenroro.launcher.heart.love_biz");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKStoreTabHostActivity.class)
                .putExtra("tab", "MINE").putExtra("position", 0);
        Activity activity = Robolectric.buildActivity(KKStoreTabHostActivity.class, intent).setup().get();
        MineThemeTabView tab = (MineThemeTabView) ((ViewGroup) activity.findViewById(R.id.store_content)).getChildAt(0);
        // The list creates item views only during a layout pass, so without this
        // findViewByPosition would return null; the tall 4000 pixel frame lets all six rows be
        // laid out at once.
        tab.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        tab.layout(0, 0, 1080, 4000);

        RecyclerView list = tab.getRecyclerView();
        assertEquals(6, list.getAdapter().getItemCount());
        String[] names = {"Love simple", "Love shine", "Love business", "Love colour", "Love luxury", "Native theme"};
        int[] previews = {R.drawable.theme_preview_love_simple, R.drawable.theme_preview_love_shine,
                R.drawable.theme_preview_love_biz, R.drawable.theme_preview_love_color,
                R.drawable.theme_preview_love_lux, R.drawable.theme_preview_native};
        for (int i = 0; i < names.length; i++) {
            View item = list.getLayoutManager().findViewByPosition(i);
            assertNotNull(item);
            assertEquals(names[i], ((TextView) item.findViewById(R.id.mine_theme_name)).getText().toString());
            ImageView preview = item.findViewById(R.id.mine_theme_preview);
            // The drawable's shadow keeps the resource id it was inflated from, so previews are
            // compared by id and not by pixels.
            assertEquals(previews[i], Shadows.shadowOf(preview.getDrawable()).getCreatedFromResId());
            // Index 2 is the love_biz row, the package set at the start, so it is the only row
            // whose applied mark is visible.
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, item.findViewById(R.id.mine_theme_applied).getVisibility());
        }
    }
}

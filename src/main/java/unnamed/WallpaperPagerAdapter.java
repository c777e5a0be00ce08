/*
 * Serves a fixed list of prebuilt views as pager pages, in list order, with each page's view also
 * serving as its key object.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * The pages of the wallpaper store, one view a page, in the order of the list.
 */
public final class WallpaperPagerAdapter extends PagerAdapter {
    public final ArrayList pages;

    public WallpaperPagerAdapter(ArrayList pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Because instantiateItem returns the view itself, a page matches only its own view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = (View) pages.get(position);
        // A page can be instantiated again while it is still attached. Adding a view that already
        // has a parent would throw, so such a view is kept where it is.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only detached; it stays in the list and is added back when the pager needs
        // it again.
        container.removeView((View) object);
    }
}

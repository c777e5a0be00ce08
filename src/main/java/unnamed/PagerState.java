package unnamed;

import android.view.View;

import java.util.ArrayList;

import com.android.wallpaper.picker.SectionView;

/**
 * State of a paged options section: its view.
 */
public final class PagerState {
    public SectionView sectionView;
    /** The section's settings, once loaded. */
    public Object settings;
    /** The pager the section's pages show in, and who hears when a change is applied. */
    public View pagerView;
    public Object callback;
    /** The items the paged grid shows, spanCount a row and rowsPerPage rows a page. */
    public ArrayList items = new ArrayList();
    public int spanCount = 4;
    public int rowsPerPage = 3;
}

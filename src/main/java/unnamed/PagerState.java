package unnamed;

import android.view.View;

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
}

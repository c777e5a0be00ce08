package unnamed;

import com.android.wallpaper.picker.SectionView;

/**
 * State of a paged options section: its view.
 */
public final class PagerState {
    public SectionView sectionView;
}

package unnamed;

import com.android.wallpaper.widget.PageIndicator;

/**
 * Told the page an option grid settled on; kind 2 moves an icon pack page set's indicator.
 */
public final class PageScrollListener {
    public final Object target;
    public final int position;
    public final PageIndicator pageIndicator;
    public final int kind;

    public PageScrollListener(Object target, int position, PageIndicator pageIndicator, int kind) {
        this.target = target;
        this.position = position;
        this.pageIndicator = pageIndicator;
        this.kind = kind;
    }

    public void onPageChanged(int page) {
        switch (kind) {
            default:
                pageIndicator.setLocation(page);
                break;
        }
    }
}

package unnamed;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Lets a paged option grid settle on whole pages.
 */
public final class PageSnapHelper extends PagerSnapHelper {
}

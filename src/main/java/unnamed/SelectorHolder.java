package unnamed;

import com.gallery.imageselector.ImageSelectorActivity;

/** Holds the image selector its runnables work on. */
public final class SelectorHolder {
    public final ImageSelectorActivity selector;

    public SelectorHolder(ImageSelectorActivity selector) {
        this.selector = selector;
    }
}

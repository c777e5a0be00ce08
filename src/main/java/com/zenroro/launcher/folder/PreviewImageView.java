package com.zenroro.launcher.folder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A picture of the folder icon that stands in for it on the drag layer while the folder opens and
 * closes.
 */
public class PreviewImageView extends ImageView {

    public PreviewImageView(Context context) {
        super(context);
    }

    public void removeFromParent() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}

package com.zenroro.launcher.badge;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The icon of a new feature with its "NEW" tag.
 */
public class NewAppDrawable extends NewBadgeDrawable {
    public NewAppDrawable(Context context, Drawable base) {
        super(context, base, 0);
    }
}

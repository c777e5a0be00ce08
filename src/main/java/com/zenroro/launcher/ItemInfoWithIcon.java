package com.zenroro.launcher;

import android.graphics.Bitmap;

/**
 * An item drawn with an icon bitmap.
 */
public abstract class ItemInfoWithIcon extends ItemInfo {
    public Bitmap iconBitmap;
    /** The icon is a low-resolution stand-in until the full icon is loaded. */
    public boolean usingLowResIcon;
    /** The icon must be reloaded for a theme change. */
    public boolean needChangeThemeBeforeRecreate;
    /** The title and picture are the user's own (EditInfoActivity): saved with the item and kept on loading. */
    public boolean customIcon;
}

package com.zenroro.launcher.model;

import com.zenroro.launcher.ItemInfoWithIcon;

/**
 * An item that stands for a whole package, shown with the package's icon and label.
 */
public class PackageItemInfo extends ItemInfoWithIcon {
    public final String packageName;

    public PackageItemInfo(String packageName) {
        this.packageName = packageName;
    }
}

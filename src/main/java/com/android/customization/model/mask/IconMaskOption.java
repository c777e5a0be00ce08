package com.android.customization.model.mask;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An icon mask the mask section offers: its title, its preview picture, the name of the mask
 * picture it applies ("none" for the default shape), and how the icon sits in the mask.
 */
public class IconMaskOption implements Parcelable {
    public final String title;
    public final int drawableId;
    public final String iconMaskName;
    public float scale = 1f;
    public float offsetX;
    public float offsetY;

    public IconMaskOption(String title, int drawableId, String iconMaskName) {
        this.title = title;
        this.drawableId = drawableId;
        this.iconMaskName = iconMaskName;
    }

    public IconMaskOption(Parcel parcel) {
        this.title = parcel.readString();
        this.drawableId = parcel.readInt();
        this.iconMaskName = parcel.readString();
        this.scale = parcel.readFloat();
        this.offsetX = parcel.readFloat();
        this.offsetY = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(drawableId);
        dest.writeString(iconMaskName);
        dest.writeFloat(scale);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
    }
}

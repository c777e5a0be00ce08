package com.android.customization.model.iconback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An icon back the icon-back section offers: its title and the name of its back picture.
 */
public class IconBackOption implements Parcelable {
    public final String title;
    public final String iconBackName;

    public IconBackOption(String title, String iconBackName) {
        this.title = title;
        this.iconBackName = iconBackName;
    }

    public IconBackOption(Parcel parcel) {
        this.title = parcel.readString();
        this.iconBackName = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(iconBackName);
    }
}

package com.android.customization.model.shape;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An icon shape the shape section offers, by the shape string it is stored as.
 */
public class IconShapeOption implements Parcelable {
    public final String shapeString;

    public IconShapeOption(String shapeString) {
        this.shapeString = shapeString;
    }

    public IconShapeOption(Parcel parcel) {
        this.shapeString = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shapeString);
    }
}

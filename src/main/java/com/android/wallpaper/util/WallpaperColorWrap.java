package com.android.wallpaper.util;

import android.app.WallpaperColors;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The colours of a wallpaper picture. h holds those of the wallpaper being previewed (the welcome
 * theme chooser sets it), null when none is.
 */
public class WallpaperColorWrap implements Parcelable {
    public static WallpaperColorWrap h;

    public final WallpaperColors colors;

    public WallpaperColorWrap(WallpaperColors colors) {
        this.colors = colors;
    }

    public WallpaperColorWrap(Parcel parcel) {
        this.colors = parcel.readParcelable(WallpaperColors.class.getClassLoader());
    }

    /** The colours of the picture. */
    public static WallpaperColorWrap b(Bitmap bitmap) {
        return new WallpaperColorWrap(WallpaperColors.fromBitmap(bitmap));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(colors, flags);
    }
}

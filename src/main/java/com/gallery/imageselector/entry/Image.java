package com.gallery.imageselector.entry;

import android.net.Uri;

/** A picture of the gallery: its file path and its content uri. */
public class Image {
    public String path;
    public Uri uri;

    public Image(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }
}

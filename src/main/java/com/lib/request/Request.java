package com.lib.request;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.HashMap;

/**
 * Downloads of the icon pack store: previews are loaded into their image views.
 */
public final class Request {
    /** Preview addresses asked for, by preview name. */
    public static final HashMap requestMap = new HashMap();
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Shows the preview picture at url (kept under name) in the image view. */
        public void loadPreview(Context context, ImageView imageView, String name, String url) {
            synchronized (requestMap) {
                requestMap.put(name, url);
            }
            Glide.with(context).load(url).into(imageView);
        }
    }

    /** Hears how a download goes. */
    public interface DownloadCallback {
        void onComplete();

        void onProgress(long current, long total);

        void onFail();
    }
}

package com.lib.request;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Downloads of the icon pack store: previews are loaded into their image views.
 */
public final class Request {
    /** Preview addresses asked for, by preview name. */
    public static final HashMap requestMap = new HashMap();
    /**
     * The views waiting for a preview file, by preview key: lists of weak references, so a view
     * that is gone meanwhile is simply skipped.
     */
    public static final HashMap waitingViews = new HashMap();
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Shows the preview picture at url (kept under name) in the image view. */
        public void loadPreview(Context context, ImageView imageView, String name, String url) {
            synchronized (requestMap) {
                requestMap.put(name, url);
            }
            Glide.with(context).load(url).into(imageView);
        }
    
        /** Shows the downloaded preview file in the (image) view. */
        public void setPreview(Context context, View view, File file) {
            Glide.with(context).load(file).into((ImageView) view);
        }

        /** The code names no server for a package's icon pack list: the fetch fails through the callback. */
        public void fetchOptions(Context context, String packageName, unnamed.IconPackOptionsCallback callback) {
            callback.onFailure(new java.io.IOException("No icon pack list server for " + packageName));
        }
    }

    /** Hears how a download goes. */
    public interface DownloadCallback {
        void onComplete();

        void onProgress(long current, long total);

        void onFail();
    }

    /** Hears how a list request goes: the list loaded, the list updated, or an error message. */
    public interface Callback {
        void onLoaded(ArrayList list);

        void onUpdated(ArrayList list);

        void onError(String message);
    }
}

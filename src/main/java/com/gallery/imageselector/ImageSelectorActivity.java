package com.gallery.imageselector;

import android.app.Activity;
import android.view.View;

/**
 * The gallery picker screen. tipView is the hint shown over the grid while tipShowing; it fades
 * out after a while (TaskRunnable kind 11).
 */
public class ImageSelectorActivity extends Activity {
    public View tipView;
    public boolean tipShowing;
    /** The bar with the selection's buttons, and the pictures selected so far. */
    public View bottomBar;
    public java.util.ArrayList selectedItems = new java.util.ArrayList();

    /** The selection is about to be handed back: the hint goes. */
    public static void prepareSelection(ImageSelectorActivity activity) {
        activity.tipShowing = false;
        if (activity.tipView != null) {
            activity.tipView.setVisibility(View.GONE);
        }
    }

    /** Hands the picture back to the screen that asked for it, and closes. */
    public void selectItem(unnamed.MediaItem item) {
        android.content.Intent result = new android.content.Intent()
                .setData(android.net.Uri.fromFile(new java.io.File(item.path)))
                .putExtra("path", item.path);
        setResult(RESULT_OK, result);
        finish();
    }
}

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
}

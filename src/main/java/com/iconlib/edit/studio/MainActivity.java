package com.iconlib.edit.studio;

import android.app.Activity;
import android.widget.ImageView;

/**
 * The icon studio's editor screen. requestCode is the request it was started for.
 */
public class MainActivity extends Activity {
    public static int requestCode;

    /** The editor's views that the code reaches. */
    public static final class ViewBinding {
        /** Shows the edited icon. */
        public ImageView previewImage;
    }

    private ViewBinding viewBinding;

    /** The editor's views, made on first use. */
    public ViewBinding getViewBinding() {
        if (viewBinding == null) {
            viewBinding = new ViewBinding();
            viewBinding.previewImage = new ImageView(this);
        }
        return viewBinding;
    }
}

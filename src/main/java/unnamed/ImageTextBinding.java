/*
 * Data-binding class for a layout with one ImageView and one TextView. The constructor passes the
 * root view to ViewDataBinding with zero observed local fields and keeps both views for direct
 * access.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 0;
    }

    public final ImageView imageView;
    public final TextView textView;

    public ImageTextBinding(DataBindingComponent c, View root,ImageView imageView, TextView textView) {
        super(c, root, 0);
        this.imageView = imageView;
        this.textView = textView;
    }

}

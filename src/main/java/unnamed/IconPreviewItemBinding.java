package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/lib_item_icon_preview.xml: one icon of the preview grid.
 */
public abstract class IconPreviewItemBinding extends ViewDataBinding {
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public final ImageView icon;

    public IconPreviewItemBinding(DataBindingComponent bindingComponent, View root, ImageView icon) {
        // The layout binds no variables and observes no fields.
        super(bindingComponent, root, 0);
        this.icon = icon;
    }
}

package unnamed;

import com.zenroro.launcher.databinding.NoVariableBinding;
import com.zenroro.launcher.heart.R;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/lib_item_icon_preview.xml: one icon of the preview grid.
 */
public class IconPreviewItemBinding extends NoVariableBinding {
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

    public IconPreviewItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, (ImageView) root.findViewById(R.id.icon));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/lib_icon_preview_layout.xml: the icon preview grid.
 */
public abstract class IconPreviewBinding extends ViewDataBinding {
    public static final int initFlag;

    static {
        initFlag = 0;
    }

    public final RecyclerView recyclerView;

    public IconPreviewBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        // The layout binds no variables and observes no fields.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}

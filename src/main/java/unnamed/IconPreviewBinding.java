package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.databinding.NoVariableBinding;

/**
 * Binding of layout/lib_icon_preview_layout.xml: the icon preview grid.
 */
public class IconPreviewBinding extends NoVariableBinding {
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

    /** The layout's root is the grid itself. */
    public IconPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, (RecyclerView) root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

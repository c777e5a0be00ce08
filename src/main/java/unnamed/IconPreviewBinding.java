package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/lib_icon_preview_layout.xml: the icon preview grid.
 */
public class IconPreviewBinding extends ViewDataBinding {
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

    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}

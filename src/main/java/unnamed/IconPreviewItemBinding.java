package unnamed;

import com.zenroro.launcher.heart.R;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/lib_item_icon_preview.xml: one icon of the preview grid.
 */
public class IconPreviewItemBinding extends ViewDataBinding {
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

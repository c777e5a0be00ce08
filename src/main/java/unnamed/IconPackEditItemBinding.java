/*
 * Data binding for an icon pack list item that exposes its picture and name views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zenroro.launcher.databinding.NoVariableBinding;
import com.zenroro.launcher.heart.R;

/** Binding of layout/icon_pack_edit_item.xml: the pack's picture and name. */
public class IconPackEditItemBinding extends NoVariableBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The constructor reads icon from slot 1 and title from slot 2 of the array of 3 that
        // mapBindings fills.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public final ImageView icon;
    public final TextView title;

    public IconPackEditItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private IconPackEditItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        // Clears the layout's tag and sets the binding's own root tag, then invalidates all so a
        // first binding pass is scheduled.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenroro.launcher.databinding.NoVariableBinding;
import com.zenroro.launcher.heart.R;

/** Binding of layout/lib_applist_item_layout.xml: a row of the app picker. */
public class AppListItemBinding extends NoVariableBinding {
    /** The row's views by id, at the slots the module's mapper reads them from. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.checkBox, 2);
        viewsWithIds.put(R.id.title, 3);
    }

    /** The row's views at their slots, as the module's mapper asks for them (no included layouts). */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, null, viewsWithIds);
    }

    public final TextView title;
    public final ImageView icon;
    public final CheckBox checkBox;

    public AppListItemBinding(DataBindingComponent bindingComponent, View root, TextView title, ImageView icon, CheckBox checkBox) {
        super(bindingComponent, root, 0);
        this.title = title;
        this.icon = icon;
        this.checkBox = checkBox;
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}

package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.iconback.IconBackOption;

import java.util.ArrayList;

/**
 * The icon-back section's list: the offered backs, the selected one and the adapter showing them.
 */
public final class IconBackPicker {
    public final ArrayList options = new ArrayList();
    public IconBackOption selectedOption;
    public RecyclerView.Adapter adapter;
}

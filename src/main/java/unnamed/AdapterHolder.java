package unnamed;

import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

/**
 * A list panel of the icon editor: its adapter, the items it shows, and the layer settings its
 * sliders change.
 */
public final class AdapterHolder {
    public final ListAdapter adapter;
    public final List items;
    private final LayerSettings settings;

    public AdapterHolder(ListAdapter adapter, List items, LayerSettings settings) {
        this.adapter = adapter;
        this.items = items;
        this.settings = settings;
    }

    public LayerSettings getSettings() {
        return settings;
    }
}

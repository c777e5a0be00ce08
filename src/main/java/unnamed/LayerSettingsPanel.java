package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The layer panel of the icon editor: the layer's settings and the list that previews them.
 */
public final class LayerSettingsPanel {
    private final LayerSettings settings;
    private final RecyclerView.Adapter adapter;

    public LayerSettingsPanel(LayerSettings settings, RecyclerView.Adapter adapter) {
        this.settings = settings;
        this.adapter = adapter;
    }

    public LayerSettings getSettings() {
        return settings;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }
}

package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Two preview items are the same app when their components are equal; the app's row then only
 * changes when its title does.
 */
public final class IconPreviewDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return java.util.Objects.equals(((AppInfo2) oldItem).componentName, ((AppInfo2) newItem).componentName);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return java.util.Objects.equals(((AppInfo2) oldItem).title, ((AppInfo2) newItem).title);
    }
}

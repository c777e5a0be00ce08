/*
 * Tells DiffUtil to match DocumentFile items by name and to compare their contents with equals.
 */
package unnamed;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Intrinsics.areEqual is null-safe, so two files that both have no name count as the same
        // item.
        return Intrinsics.areEqual(((DocumentFile) oldItem).getName(), ((DocumentFile) newItem).getName());
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return ((DocumentFile) oldItem).equals(((DocumentFile) newItem));
    }
}

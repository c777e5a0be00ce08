package unnamed;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.DiffUtil;

/**
 * Both checks cast items to DocumentFile, so any other item type throws ClassCastException.
 */
public final class DocumentDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        return Checks.equal(((DocumentFile) oldItem).e(), ((DocumentFile) newItem).e());
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        return ((DocumentFile) oldItem).equals(((DocumentFile) newItem));
    }
}

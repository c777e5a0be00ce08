/*
 * A data-binding class for a layout holding a top container and a RecyclerView, with no bound
 * variables. mDirtyFlags only records whether a rebind was requested, and executeBindings just
 * clears it. Every access to the flag is synchronized on this object.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.heart.R;

public final class TopContainerRecyclerBinding extends TopContainerRecyclerBindingBase {
    public long mDirtyFlags;

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.top_container, 1);
        viewIdMap.put(R.id.rv, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock makes hasPendingBindings report false afterward.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings stays true until
            // executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public TopContainerRecyclerBinding(DataBindingComponent mBindingComponent, View v, RecyclerView rv) {
        super(mBindingComponent, v, rv);
    }

}

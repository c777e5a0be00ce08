/*
 * Binding for a layout of three containers that declares no variables, so binding does no view
 * work and only tracks a dirty flag. The static map gives indexes 1 to 15 to the three containers
 * and the four image views in each. invalidateAll marks the binding dirty and requests a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports whether the flag is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenroro.launcher.heart.R;

public final class IconBackBindingImpl extends ThreeLayoutBinding {
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    
    /**
     * 0 means nothing is pending, and only invalidateAll sets it, to 1; it is read and written
     * only while holding this object's lock.
     */
    public long dirtyFlags;
    
    static {
        viewIdIndexMap.put(R.id.iconback_container_1, 1);
        viewIdIndexMap.put(R.id.dec_1_iv_1, 2);
        viewIdIndexMap.put(R.id.dec_1_iv_2, 3);
        viewIdIndexMap.put(R.id.dec_1_iv_3, 4);
        viewIdIndexMap.put(R.id.dec_1_iv_4, 5);
        viewIdIndexMap.put(R.id.iconback_container_2, 6);
        viewIdIndexMap.put(R.id.dec_2_iv_1, 7);
        viewIdIndexMap.put(R.id.dec_2_iv_2, 8);
        viewIdIndexMap.put(R.id.dec_2_iv_3, 9);
        viewIdIndexMap.put(R.id.dec_2_iv_4, 10);
        viewIdIndexMap.put(R.id.iconback_container_3, 11);
        viewIdIndexMap.put(R.id.dec_3_iv_1, 12);
        viewIdIndexMap.put(R.id.dec_3_iv_2, 13);
        viewIdIndexMap.put(R.id.dec_3_iv_3, 14);
        viewIdIndexMap.put(R.id.dec_3_iv_4, 15);
    }
    
    public IconBackBindingImpl(DataBindingComponent bindingComponent, View root,
                               ConstraintLayout iv1, ConstraintLayout iv2, ConstraintLayout iv3
    ) {
        super(bindingComponent, root, iv1, iv2, iv3);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of a top container holding one list.
 */
public abstract class TopContainerRecyclerBindingBase extends ViewDataBinding {
    public final RecyclerView rv;

    public TopContainerRecyclerBindingBase(DataBindingComponent mBindingComponent, View v, RecyclerView rv) {
        // The layout binds no variables and observes no fields.
        super(mBindingComponent, v, 0);
        this.rv = rv;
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

/*
 * An abstract data-binding base class that exposes three ConstraintLayout views.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeLayoutBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static block below.
     */
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout layoutFirst;
    public final ConstraintLayout layoutSecond;
    public final ConstraintLayout layoutThird;

    static {
        DEFAULT_VALUE = 0;
    }

    public ThreeLayoutBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, ConstraintLayout layoutThird) {
        // The 0 passed to ViewDataBinding is the count of observable local fields, so this binding
        // observes none.
        super(bindingComponent, root, 0);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
    }
}

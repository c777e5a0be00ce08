/*
 * Holds the views of the gradient editor's layout. They are handed in once through the constructor
 * and kept as final fields that callers read to wire up listeners and show values. The class
 * declares no bindable variables or observed fields, so nothing is pushed into these views by data
 * binding itself: the code that uses the binding must set their contents.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the gradient editor: the two colour pickers, the linear and radial settings with their seekbars and the colour preview.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    /**
     * An ImageView, while selectColor2 is a TextView, so code that treats the two pickers alike
     * must use each one's own type.
     */
    public final ImageView selectColor1;
    public final ImageView ivColor1;
    public final ImageView ivColor2;
    public final TextView selectColor2;
    public final SeekBar linearAngleSeekbar;
    public final LinearLayout linearView;
    public final TextView linearAngle;
    public final TextView linearXPosition;
    public final SeekBar linearXSeekbar;
    public final TextView linearYPosition;
    public final SeekBar linearYSeekbar;
    public final LinearLayout linearCfgView;
    public final TextView radialRadius;
    public final SeekBar radialRadiusSeekbar;
    public final TextView radialXCenter;
    public final TextView radialYCenter;
    public final SeekBar radialXCenterSeekbar;
    public final TextView colorPreview;
    public final SeekBar radialYCenterSeekbar;

    /**
     * Every view argument is stored as it is given, in the same order as the parameters, so the
     * caller must pass the views in exactly this order.
     */
    public LayoutBinding(DataBindingComponent component, View view, ImageView selectColor1, ImageView ivColor1, ImageView ivColor2, TextView selectColor2, SeekBar linearAngleSeekbar, LinearLayout linearView, TextView linearAngle, TextView linearXPosition, SeekBar linearXSeekbar, TextView linearYPosition, SeekBar linearYSeekbar, LinearLayout linearCfgView, TextView radialRadius, SeekBar radialRadiusSeekbar, TextView radialXCenter, TextView radialYCenter, SeekBar radialXCenterSeekbar, TextView colorPreview, SeekBar radialYCenterSeekbar) {
        // The layout binds no variables and observes no fields.
        super(component, view, 0);
        this.selectColor1 = selectColor1;
        this.ivColor1 = ivColor1;
        this.ivColor2 = ivColor2;
        this.selectColor2 = selectColor2;
        this.linearAngleSeekbar = linearAngleSeekbar;
        this.linearView = linearView;
        this.linearAngle = linearAngle;
        this.linearXPosition = linearXPosition;
        this.linearXSeekbar = linearXSeekbar;
        this.linearYPosition = linearYPosition;
        this.linearYSeekbar = linearYSeekbar;
        this.linearCfgView = linearCfgView;
        this.radialRadius = radialRadius;
        this.radialRadiusSeekbar = radialRadiusSeekbar;
        this.radialXCenter = radialXCenter;
        this.radialYCenter = radialYCenter;
        this.radialXCenterSeekbar = radialXCenterSeekbar;
        this.colorPreview = colorPreview;
        this.radialYCenterSeekbar = radialYCenterSeekbar;
    }

    /**
     * Returning false for every id tells data binding that this layout takes no variable of that
     * id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Always false, so a field change never triggers a rebind of these views.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

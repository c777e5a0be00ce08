/*
 * Concrete data binding for the gradient editor layout. It binds no variables, so its only work is
 * tracking whether a rebind is pending. The views reach LayoutBinding through the constructor, and
 * a static table maps layout view ids to slot numbers. pendingFlags is read and written only while
 * holding the object's lock, so invalidateAll, hasPendingBindings and executeBindings can run on
 * different threads.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zenroro.launcher.heart.R;

public final class GradientEditorBinding extends LayoutBinding {
    /**
     * Filled once in the static block with slots 1 to 23; looking up an id that is not listed
     * returns 0.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Dirty bits: 1 after invalidateAll and 0 after executeBindings.
     */
    public long pendingFlags;

    static {
        viewIdToIndex.put(R.id.select_color_1, 1);
        viewIdToIndex.put(R.id.iv_color_1, 2);
        viewIdToIndex.put(R.id.select_color_2, 3);
        viewIdToIndex.put(R.id.iv_color_2, 4);
        viewIdToIndex.put(R.id.linear_view, 5);
        viewIdToIndex.put(R.id.radial_view, 6);
        viewIdToIndex.put(R.id.sweep_view, 7);
        viewIdToIndex.put(R.id.symmetry_view, 8);
        viewIdToIndex.put(R.id.linear_cfg_view, 9);
        viewIdToIndex.put(R.id.linear_angle, 10);
        viewIdToIndex.put(R.id.linear_angle_seekbar, 11);
        viewIdToIndex.put(R.id.linear_x_position, 12);
        viewIdToIndex.put(R.id.linear_x_seekbar, 13);
        viewIdToIndex.put(R.id.linear_y_position, 14);
        viewIdToIndex.put(R.id.linear_y_seekbar, 15);
        viewIdToIndex.put(R.id.radial_cfg_view, 16);
        viewIdToIndex.put(R.id.radial_radius, 17);
        viewIdToIndex.put(R.id.radial_radius_seekbar, 18);
        viewIdToIndex.put(R.id.radial_x_center, 19);
        viewIdToIndex.put(R.id.radial_x_center_seekbar, 20);
        viewIdToIndex.put(R.id.radial_y_center, 21);
        viewIdToIndex.put(R.id.radial_y_center_seekbar, 22);
        viewIdToIndex.put(R.id.color_preview, 23);
    }

    public GradientEditorBinding(DataBindingComponent component, View view, ImageView selectColor1, ImageView ivColor1, ImageView ivColor2, TextView selectColor2, SeekBar linearAngleSeekbar, LinearLayout linearView, TextView linearAngle, TextView linearXPosition, SeekBar linearXSeekbar, TextView linearYPosition, SeekBar linearYSeekbar, LinearLayout linearCfgView, TextView radialRadius, SeekBar radialRadiusSeekbar, TextView radialXCenter, TextView radialYCenter, SeekBar radialXCenterSeekbar, TextView colorPreview, SeekBar radialYCenterSeekbar) {
        super(component, view, selectColor1, ivColor1, ivColor2, selectColor2, linearAngleSeekbar, linearView, linearAngle, linearXPosition, linearXSeekbar, linearYPosition, linearYSeekbar, linearCfgView, radialRadius, radialRadiusSeekbar, radialXCenter, radialYCenter, radialXCenterSeekbar, colorPreview, radialYCenterSeekbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only clears the flags.
            this.pendingFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, not only 1.
            return this.pendingFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the dirty bit before the rebind is requested, so hasPendingBindings reports
            // true until executeBindings runs.
            this.pendingFlags = 1;
        }
        requestRebind();
    }
}

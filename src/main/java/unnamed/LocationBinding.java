/*
 * Data binding for the icon decoration position sheet. It maps seven view ids to slots 1 through 7
 * of an eight-slot array, casts each slot into a final field, and marks the binding for a full
 * first pass. Slot 0 is not read.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;

import com.zenroro.launcher.databinding.NoVariableBinding;
import com.zenroro.launcher.heart.R;

/**
 * Binding of layout/icon_dec_location_bottom_layout.xml: an icon decoration's position sheet, its
 * three seek bars and the four views that go with the first two.
 */
public class LocationBinding extends NoVariableBinding {
    /**
     * Id to slot index; each slot number must match the index the private constructor reads and
     * casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hidden_view_first, 1);
        sViewsWithIds.put(R.id.hidden_view_second, 2);
        sViewsWithIds.put(R.id.seek_bar_first, 3);
        sViewsWithIds.put(R.id.hidden_view_third, 4);
        sViewsWithIds.put(R.id.hidden_view_fourth, 5);
        sViewsWithIds.put(R.id.seek_bar_second, 6);
        sViewsWithIds.put(R.id.seek_bar_third, 7);
    }

    public final View hiddenViewFirst;
    public final View hiddenViewSecond;
    public final SeekBar seekBarFirst;
    public final View hiddenViewThird;
    public final View hiddenViewFourth;
    public final SeekBar seekBarSecond;
    public final SeekBar seekBarThird;

    public LocationBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the array length, enough for the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields: the layout has no variables to watch.
        super(bindingComponent, root, 0);
        this.hiddenViewFirst = (View) bindings[1];
        this.hiddenViewSecond = (View) bindings[2];
        this.seekBarFirst = (SeekBar) bindings[3];
        this.hiddenViewThird = (View) bindings[4];
        this.hiddenViewFourth = (View) bindings[5];
        this.seekBarSecond = (SeekBar) bindings[6];
        this.seekBarThird = (SeekBar) bindings[7];
        // The root's tag is cleared, and setRootTag then lets the root point back to this binding.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }
}

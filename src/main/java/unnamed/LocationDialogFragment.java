/*
 * A bottom sheet whose layout is inflated through data binding. The background dim is lowered to
 * 0.1, and each seek bar gets a listener that keeps a reference to this fragment and an index.
 * When locationType is 3, the view is built with several rows hidden.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenroro.launcher.heart.R;

public final class LocationDialogFragment extends BottomSheetDialogFragment {
    public int locationType;
    public Settings2 settings;
    public LocationBinding binding;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.getWindow().setDimAmount(0.1F);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is kept in a field so the listeners and later code can reach the same views.
        this.binding = (LocationBinding) DataBindingUtil.inflate(layoutInflater, R.layout.icon_dec_location_bottom_layout, viewGroup, false, null);
        if (this.locationType == 3) {
            // 8 is View.GONE, so these views take no space in the layout. seekBarThird is not
            // hidden and stays visible.
            this.binding.hiddenViewFirst.setVisibility(8);
            this.binding.hiddenViewSecond.setVisibility(8);
            this.binding.seekBarFirst.setVisibility(8);
            this.binding.hiddenViewThird.setVisibility(8);
            this.binding.hiddenViewFourth.setVisibility(8);
            this.binding.seekBarSecond.setVisibility(8);
        }
        // The same listener class is attached to the first and the third bar with indexes 0 and 1.
        // The second bar uses a different class with index 1.
        this.binding.seekBarFirst.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        this.binding.seekBarSecond.setOnSeekBarChangeListener(new ProgressListener(this, 1));
        this.binding.seekBarThird.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        return binding.getRoot();
    }
}

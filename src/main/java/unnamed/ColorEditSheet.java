package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.iconlib.edit.studio.bean.ColorInfo;

/**
 * The icon studio's colour sheet: a swatch of the colour being edited; a tap on it opens the
 * colour choice.
 */
public final class ColorEditSheet extends BottomSheetDialogFragment {
    public ColorInfo colorInfo;
    public View swatch;

    public ColorInfo getColorInfo() {
        return colorInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        swatch = new View(inflater.getContext());
        swatch.setMinimumHeight((int) (96 * getResources().getDisplayMetrics().density));
        swatch.setBackgroundColor(colorInfo.color);
        swatch.setOnClickListener(new ClickDispatcher2(this, 3));
        return swatch;
    }
}

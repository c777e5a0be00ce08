package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.iconlib.edit.studio.bean.ColorInfo;

/**
 * The colour choice of the icon studio: the picked colour goes into colorInfo and to the listener.
 * Mode 0 picks a solid colour, mode 1 keeps the alpha of the colour being edited.
 */
public final class ColorSelectDialog extends DialogFragment {
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
    private static final String[] NAMES = {"White", "Black", "Red", "Green", "Blue", "Yellow", "Cyan", "Magenta"};

    public int mode;
    public ColorInfo colorInfo;
    public ColorSelectListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialAlertDialogBuilder(requireContext()).setItems(NAMES, (dialog, which) -> {
            int color = COLORS[which];
            colorInfo.color = mode == 1 ? (colorInfo.color & 0xFF000000) | (color & 0x00FFFFFF) : color;
            listener.onColorSelected(colorInfo);
        }).create();
    }
}

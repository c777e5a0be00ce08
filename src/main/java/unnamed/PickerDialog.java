package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * The icon pack picker; listener is told what is picked.
 */
public final class PickerDialog extends DialogFragment {
    public IconPackSelectListener listener;
}

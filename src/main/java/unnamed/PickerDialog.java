package unnamed;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function1;

/**
 * The icon pack picker; listener is told what is picked. onItemSelectListener is told the folder
 * picked when the dialog picks a folder.
 */
public final class PickerDialog extends DialogFragment {
    public IconPackSelectListener listener;
    public Function1 onItemSelectListener;
}

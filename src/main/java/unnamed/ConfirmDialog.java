package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A yes/no question. Its confirm button (ClickDispatcher2 kind 15) sets confirmed, answers the
 * listener with 1 and closes the dialog.
 */
public final class ConfirmDialog extends DialogFragment {
    /** What the dialog tells when it is answered. */
    public interface ResultListener {
        void onResult(int result);
    }

    public boolean confirmed;
    public ResultListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new ClickDispatcher2(this, 15)));
        return dialog;
    }
}

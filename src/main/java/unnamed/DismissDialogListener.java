package unnamed;

import android.content.DialogInterface;

/**
 * A dialog's "got it" button: it closes the dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

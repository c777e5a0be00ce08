package unnamed;

import android.content.DialogInterface;

/** A dialog's negative button (kind 0): the dialog is cancelled and nothing else happens. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

package unnamed;

import android.content.DialogInterface;

/**
 * The kid zone guide's default-launcher dialog: closing it needs nothing more done.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}

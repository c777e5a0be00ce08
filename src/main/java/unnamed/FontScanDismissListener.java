/*
 * Stops the font scan of the given UserFonts whenever the dialog it is attached to is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenroro.launcher.fontdata.UserFonts;

/**
 * Closing the font scan dialog stops the scan.
 */
public final class FontScanDismissListener implements DialogInterface.OnDismissListener {
    private final UserFonts userFonts;

    public FontScanDismissListener(UserFonts userFonts) {
        this.userFonts = userFonts;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        userFonts.stopScan();
    }
}

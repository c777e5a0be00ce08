package com.zenroro.launcher.dialog;

/**
 * Receives OK taps; the dialog does not close itself on OK.
 */
public interface OnOkClickListener {
    // Method to be implemented when the OK button is clicked
    void onOkClick();
}

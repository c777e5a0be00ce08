package com.zenroro.launcher.dialog;

/**
 * Optional; when no listener is set, go taps do nothing.
 */
public interface OnGoButtonOnclickListener {
    // Called when the go button of the dialog is clicked
    void onGoButtonClick();
}

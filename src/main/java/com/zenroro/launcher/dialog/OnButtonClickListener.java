/*
 * Callback fired by TryAgainSetDefaultDesktopDialog's button through DialogButtonClickListener.
 */
package com.zenroro.launcher.dialog;

public interface OnButtonClickListener {
    void onButtonClick();
}

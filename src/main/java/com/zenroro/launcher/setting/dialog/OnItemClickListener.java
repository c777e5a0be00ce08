package com.zenroro.launcher.setting.dialog;

/**
 * Told which accent colour was picked: its position in the dialog's arrays and its value.
 */
public interface OnItemClickListener {
    void onItemClick(int position, String value);
}

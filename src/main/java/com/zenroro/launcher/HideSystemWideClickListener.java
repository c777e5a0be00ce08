package com.zenroro.launcher;

import android.view.View;
import android.widget.CheckBox;

/**
 * Click handler chosen by kind. Kind 1: the app picker's "hide system wide" row flips its
 * checkbox.
 */
final class HideSystemWideClickListener implements View.OnClickListener {
    final Object target;
    final int kind;

    public HideSystemWideClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1:
            default: {
                CheckBox checkBox = ChoseAppsActivity.getHideSystemWideCheckbox((ChoseAppsActivity) target);
                checkBox.setChecked(!checkBox.isChecked());
                return;
            }
        }
    }
}

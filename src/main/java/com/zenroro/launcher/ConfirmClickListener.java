/*
 * Holds an activity and the FunctionBean it offered until a dialog button is clicked, then passes
 * both to the activity.
 */
package com.zenroro.launcher;

import android.content.DialogInterface;

/**
 * The confirm dialog's positive button: adds the chosen function.
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final FunctionSelectActivity activity;
    final FunctionBean functionBean;

    public ConfirmClickListener(FunctionSelectActivity activity, FunctionBean functionBean) {
        this.activity = activity;
        this.functionBean = functionBean;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is not used, so every click does the same thing.
        FunctionSelectActivity.confirmAddItem(activity, functionBean, dialogInterface);
    }
}

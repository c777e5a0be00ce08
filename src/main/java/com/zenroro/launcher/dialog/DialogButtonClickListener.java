/*
 * Click handler for the dialogs' buttons, where mode picks the action: mode 0 dismisses a
 * ParallelSpaceAttentionDialog, and any other mode forwards to a TryAgainSetDefaultDesktopDialog's
 * OnButtonClickListener.
 */
package com.zenroro.launcher.dialog;

import android.app.Dialog;
import android.view.View;

final class DialogButtonClickListener implements View.OnClickListener {
    public final int mode;
    final Dialog dialog;
    
    public DialogButtonClickListener(Dialog dialog, int mode)
    {
        this.mode = mode;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.mode)
        {
            case 0:
            ((ParallelSpaceAttentionDialog) dialog).dismiss();
            break;
            // Here the dialog must be a TryAgainSetDefaultDesktopDialog or the cast throws
            // ClassCastException; with no listener set, the click does nothing.
            default:
            {
                TryAgainSetDefaultDesktopDialog dialogs=(TryAgainSetDefaultDesktopDialog)dialog;
                if (TryAgainSetDefaultDesktopDialog.getOnButtonClickListener(dialogs) != null)
                {
                    TryAgainSetDefaultDesktopDialog.getOnButtonClickListener(dialogs).onButtonClick();
                }
            }
            return;
        }
    }
}

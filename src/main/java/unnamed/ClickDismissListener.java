package unnamed;

import android.app.Dialog;
import android.view.View;

/** A tap on the view closes the dialog (kind 0: the sticker preview). */
public final class ClickDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public ClickDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

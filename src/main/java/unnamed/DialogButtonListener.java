package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.zenroro.launcher.locker.ChooseLockPattern;

/**
 * Positive buttons of the default-launcher and kid-zone guides: kind 1 opens the system's home
 * app settings, kind 2 the pattern set-up; every kind closes the dialog.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = ((Dialog) dialog).getContext();
        dialog.dismiss();
        switch (kind) {
            case 1:
                context.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 2:
                context.startActivity(new Intent(context, ChooseLockPattern.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            default:
        }
    }
}

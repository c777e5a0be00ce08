/*
 * Forwards a tap on a dialog entry to IconListPreference.onEntryClicked, together with the
 * preference, the dialog and the tapped index.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenroro.launcher.setting.pref.IconListPreference;

/**
 * A tap on an entry of an icon list dialog.
 */
public final class IconChoiceClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    private final IconListPreference preference;

    public IconChoiceClickListener(IconListPreference preference, int kind) {
        this.preference = preference;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the position of the tapped entry in the dialog's list.
        IconListPreference.onEntryClicked(preference, dialog, which);
    }
}

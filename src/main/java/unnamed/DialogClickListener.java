/*
 * Handles a dialog button press for one of two uses, chosen by kind. Kind 0 dismisses the dialog.
 * On one device brand with one country code it then shows an explanation dialog; on all other
 * devices it tries the home reset on the activity, and if the reset throws on a second brand it
 * shows guidance instead. Any other kind saves the corner dialog's selected flags to default
 * shared preferences, refreshes the activity's corner controller and dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.midelor.launcherguide.HomeReset;
import com.zenroro.kidzone.KidZoneGuide;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.SettingsActivity;

import rounded.corners.roundcorner.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final AppCompatActivity activity;
    public final Object value;

    public DialogClickListener(AppCompatActivity activity, Object value, int i) {
        kind = i;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        int kind = this.kind;
        AppCompatActivity activity = this.activity;
        Object value =  this.value;
        switch (kind){
            case 0:{
                // For kind 0, value must be a Context; the KidZoneGuide cast sits inside the try,
                // so a wrong activity type ends up in the catch.
                Context context = (Context) value;
                dialog.dismiss();
                // The explanation dialog appears only when both the brand and the lower-cased
                // country code match; otherwise the reset is tried.
                if (!Build.BRAND.equalsIgnoreCase("oppo") || !StateFlows.getCountryCode(context).toLowerCase().equals("cn")) {
                    try {
                        KidZoneGuide guide = (KidZoneGuide) activity;
                        boolean forceCheck = SettingsActivity.sForceCheckIsDefaultLauncher;
                        HomeReset.resetHome(guide);
                        break;
                    } catch (Exception e) {
                        if (Build.BRAND.equalsIgnoreCase("vivo")) {
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, ThemeUtils.getDialogThemeResId(context));
                            builder.setTitle(R.string.vivo_set_default_launcher_title);
                            builder.setMessage(R.string.vivo_set_default_launcher_content_add_app);
                            builder.setPositiveButton(R.string.vivo_set_default_launcher_button, new DialogButtonListener(1)).show();
                            break;
                        }
                    }
                } else {
                    MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(context, ThemeUtils.getDialogThemeResId(context));
                    builder2.setTitle(R.string.oppo_set_default_launcher_title);
                    builder2.setMessage(R.string.oppo_set_default_launcher_content);
                    builder2.setPositiveButton(R.string.got_it, new DismissDialogListener()).show();
                    break;
                }
                break;
            }
            default:{
                CornerSelectDialog cornerDialog = (CornerSelectDialog) value;
                StringBuffer mString = new StringBuffer();
                // Each flag is followed by a comma, so true, false, true is stored as
                // "true,false,true," with the trailing comma.
                for (Boolean valueOf : cornerDialog.cornerSelected) {
                    mString.append(valueOf).append(",");
                }
                // commit() writes before returning, so the stored value is in place before the
                // refresh on the next line runs.
                PreferenceManager.getDefaultSharedPreferences(cornerDialog.context).edit().putString("pref_corner_selected", mString.toString()).commit();
                ((MainActivity) activity).cornerController.refresh(true, false, false);
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}

/*
 * Builds an ACTION_MANAGE_WRITE_SETTINGS intent with a package: URI naming this app, so the system
 * opens the grant screen for this app alone, and starts it in a new task. Any exception from
 * startActivity is swallowed, so the dialog just closes.
 */
package com.zenroro.launcher.setting.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

// Opens the system screen that grants permission to modify system settings.
final class WriteSettingsClickListener implements DialogInterface.OnClickListener {

    final Context context;

    public WriteSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}

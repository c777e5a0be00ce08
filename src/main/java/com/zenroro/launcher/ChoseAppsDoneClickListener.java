/*
 * Handles the done button by ending ChoseAppsActivity with a result whose form depends on the
 * request code. Code 33 returns the package list, 34 to 37 return the selected components as a
 * parcelable list, and 68 to 71 return them as one ';'-joined string. Any other code finishes with
 * no result set, which Android delivers as RESULT_CANCELED.
 */
package com.zenroro.launcher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenroro.launcher.heart.R;

import unnamed.ListUtil;

final class ChoseAppsDoneClickListener implements View.OnClickListener {
    final ChoseAppsActivity owner;
    
    public ChoseAppsDoneClickListener(ChoseAppsActivity choseAppsActivity) {
        owner = choseAppsActivity;
    }
    
    @Override
    public final void onClick(View v) {
        ChoseAppsActivity customizationFragment = owner;
        switch (ChoseAppsActivity.getRequestCode(customizationFragment)) {
            case 33:
                customizationFragment.returnPkgList();
                customizationFragment.finish();
                return;
            case 34:
            case 35:
            case 36:
            case 37:
                // a folder needs at least two apps
                if (customizationFragment.mSelectApps == null || customizationFragment.mSelectApps.size() < 2) {
                    ListUtil.makeText(customizationFragment, R.string.new_drawer_folder_limit, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (customizationFragment.mSelectApps == null) {
                    customizationFragment.setResult(Activity.RESULT_CANCELED);
                    customizationFragment.finish();
                    return;
                }
                Intent data = new Intent();
                // The activity's own list is passed, so its current order of selection is what the
                // caller receives.
                data.putParcelableArrayListExtra("intent_key_apps", customizationFragment.mSelectApps);
                customizationFragment.setResult(Activity.RESULT_OK, data);
                customizationFragment.finish();
                return;
            case 68:
            case 69:
            case 70:
            case 71:
                customizationFragment.returnAppsStr();
                customizationFragment.finish();
                return;
            default:
                customizationFragment.finish();
                return;
        }
    }
}

/*
 * Opens ChangeIconSelectActivity for the icon pack the user chose, passing the pack's package
 * name, its label and the edited component under request code 17, so that EditInfoActivity's
 * onActivityResult applies the returned icon.
 */
package com.zenroro.launcher;

import android.content.Intent;

import unnamed.EventCallback;
import unnamed.ThemeInfo;

final class TemplateItemClickListener implements EventCallback {

    final EditInfoActivity activity;

    public TemplateItemClickListener(EditInfoActivity editInfoActivity) {
        activity = editInfoActivity;
    }

    @Override
    public void event(Object obj) {
        ThemeInfo v = (ThemeInfo) obj;
        Intent intent = new Intent(activity.getApplicationContext(), ChangeIconSelectActivity.class);
        intent.putExtra("package_name", v.packageName);
        intent.putExtra("app_name", v.label);
        intent.putExtra("component_name", com.zenroro.launcher.EditInfoActivity.getComponentName(activity));
        activity.startActivityForResult(intent, 17);
    }
}

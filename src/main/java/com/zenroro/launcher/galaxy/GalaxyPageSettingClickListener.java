/*
 * Handles both buttons of the page settings screen. Ok saves the show-name flag and returns
 * RESULT_OK with the screen id under "gp_screenId". Any other view finishes without setting a
 * result, so the activity's default canceled result stands.
 */
package com.zenroro.launcher.galaxy;

import android.content.Intent;
import android.view.View;

import com.zenroro.launcher.heart.R;

final class GalaxyPageSettingClickListener implements View.OnClickListener {
    final GalaxyPageSettingActivity activity;

    public GalaxyPageSettingClickListener(GalaxyPageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ok) {
            GalaxyPageSettingActivity.saveShapeNameShow(this.activity);
            Intent intent = new Intent();
            intent.putExtra("gp_screenId", GalaxyPageSettingActivity.getScreenId(this.activity));
            this.activity.setResult(-1, intent);
        }
        this.activity.finish();
    }
}

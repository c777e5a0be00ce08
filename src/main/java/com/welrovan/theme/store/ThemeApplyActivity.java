package com.welrovan.theme.store;

import android.app.Activity;

/**
 * A store theme's page, where the user applies it.
 */
public class ThemeApplyActivity extends Activity {

    /** The theme is applied: the page has done its job and closes, back to the store. */
    public void onApplied() {
        finish();
    }
}

package com.welrovan.theme.store;

import android.app.Activity;

/**
 * A store theme's page, where the user applies it.
 */
public class ThemeApplyActivity extends Activity {
    /** The theme shown. */
    public unnamed.ThemeItem themeInfo;
    /** Its like count as last read, and whether the user likes it. */
    public int likeCount;
    public boolean isLiked;
    public android.widget.TextView likeNumView;
    public android.widget.ImageView likeView;
    /** The apply button was pressed. */
    public boolean applyPending;

    /** Makes the shown theme the launcher's icon theme, then closes the page. */
    public void applyTheme() {
        applyPending = false;
        com.zenroro.launcher.LauncherAppState.getInstance(this).getIconCache().setThemePackage(themeInfo.packageName);
        onApplied();
    }

    /** The theme is applied: the page has done its job and closes, back to the store. */
    public void onApplied() {
        finish();
    }
}

/*
 * Shows a per-page settings screen with one checkbox for whether shape names are shown. onCreate
 * reads the page's screen id from the launching intent and sets the checkbox from SettingData. The
 * ok and cancel buttons share one click listener. The static helpers give the package's listener
 * classes access to the private screen id and flag, so the flag can be saved when ok is pressed.
 */
package com.zenroro.launcher.galaxy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenroro.launcher.heart.R;

import pl.droidsonroids.gif.SettingData;

import unnamed.BuilderHelper;
import unnamed.PrefsHelper;

public class GalaxyPageSettingActivity extends Activity {
    private final CompoundButton.OnCheckedChangeListener checkChangeListener = new ShowAppNameChangeListener(this);
    private CheckBox mToggleButton;
    private final View.OnClickListener listener = new GalaxyPageSettingClickListener(this);
    private boolean isShowAppName;
    /**
     * Comes from the "GalaxyPage_screenId" extra and is 0 when the extra is absent; it also forms
     * part of the saved preference key.
     */
    private long screenId;

    public static long getScreenId(GalaxyPageSettingActivity activity) {
        return activity.screenId;
    }

    public static void setIsShowAppName(GalaxyPageSettingActivity activity, boolean isShowAppName) {
        activity.isShowAppName = isShowAppName;
    }

    public static void saveShapeNameShow(GalaxyPageSettingActivity activity) {
        // The key joins pref_shape_name_show with the screen id, so each page stores its own flag.
        PrefsHelper.getPrefs(activity).putBoolean(PrefsHelper.getPrefsName(activity), BuilderHelper.concat("pref_shape_name_show", activity.screenId), activity.isShowAppName);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.galaxy_page_setting);
        this.screenId = getIntent().getLongExtra("GalaxyPage_screenId", 0L);
        this.isShowAppName = SettingData.getShapeNameShow(this, this.screenId);
        this.mToggleButton = (CheckBox) findViewById(R.id.show_applicationname);
        this.mToggleButton.setChecked(this.isShowAppName);
        // The listener is attached after setChecked, so setting the initial state does not trigger
        // it.
        this.mToggleButton.setOnCheckedChangeListener(this.checkChangeListener);
        TextView textView = (TextView) findViewById(R.id.ok);
        ((TextView) findViewById(R.id.cancel)).setOnClickListener(this.listener);
        textView.setOnClickListener(this.listener);
    }
}

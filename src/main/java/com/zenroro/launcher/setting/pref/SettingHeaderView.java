/*
 * Lays out a settings header of shortcut tiles and opens a different screen for each. After
 * inflation it looks up the tiles by id and registers itself as their click listener. onClick
 * compares the clicked view with the stored references and starts the matching activity using the
 * context the view was built with. The icon pack and hidden-app tiles are optional; the other four
 * must be present in the layout.
 */
package com.zenroro.launcher.setting.pref;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.hideapp.HideAppsShowActivity;
import com.zenroro.launcher.iconshape.IconShapeSettingActivity;
import com.zenroro.launcher.locker.UnlockPatternActivity;
import com.zenroro.launcher.setting.IconLayoutActivity;

import pl.droidsonroids.gif.SettingData;

public class SettingHeaderView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Used to start every target screen; the hidden-app branch casts it to Activity, so that tile
     * needs an Activity context.
     */
    private final Context context;
    /**
     * Tile references compared by identity in onClick; iconPackItem and hideAppItem stay null when
     * the layout lacks them.
     */
    private  View themeItem;
    private  View sysSettingItem;
    private  View iconPackItem;
    private  View iconSizeItem;
    private  View iconShapeItem;
    private  View hideAppItem;
    public SettingHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SettingHeaderView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public final void onFinishInflate() {
        // Children exist only once inflation finishes, so the tiles are looked up here rather than
        // in the constructor.
        super.onFinishInflate();
        sysSettingItem = findViewById(R.id.setting_header_pane_sys_setting);
        themeItem = findViewById(R.id.setting_header_pane_theme);
        iconSizeItem = findViewById(R.id.setting_header_pane_icon_size);
        iconPackItem = findViewById(R.id.setting_header_pane_iconpack);
        iconShapeItem = findViewById(R.id.setting_header_pane_iconshape);
        hideAppItem = findViewById(R.id.setting_header_pane_hideapp);

        // These four tiles are used without a null check, so a layout missing any of them fails
        // here.
        themeItem.setOnClickListener(this);
        sysSettingItem.setOnClickListener(this);
        iconSizeItem.setOnClickListener(this);
        if (iconPackItem != null) {
            iconPackItem.setOnClickListener(this);
        }
        iconShapeItem.setOnClickListener(this);
        if (hideAppItem != null) {
            hideAppItem.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View v) {
        // Branches are tested in order and at most one runs; a clicked view that matches no tile
        // does nothing.
        if (v == themeItem) {
            KKStoreTabHostActivity.startWithTab(context, "THEME", 0);
        } else if (v == sysSettingItem) {
            SettingData.startSystemSettings(context);
        } else if (v == iconPackItem) {
            KKStoreTabHostActivity.startWithTab(context, "MINE",1);
        } else if (v == iconSizeItem) {
            Intent intent = new Intent(context, IconLayoutActivity.class);
            // setFlags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK, which lets a
            // non-Activity context start the screen.
            intent.putExtra("AppearanceType", "desktop").setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (v == iconShapeItem) {
            int cx = IconShapeSettingActivity.defaultIndex;
            Intent intent = new Intent(context, IconShapeSettingActivity.class);
            // The same new-task flag, added here rather than set.
            intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (v == hideAppItem) {
            // With the hidden app lock on and a pattern stored, the unlock screen opens first.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // TextUtils.isEmpty treats a null or empty stored pattern as no pattern, in which case
            // the list opens directly.
            if (prefs.getBoolean("pref_common_lock_hidden_app", false)
                    && !TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(context))) {
                UnlockPatternActivity.startUnlockActivity(1101, context);
            } else {
                HideAppsShowActivity.startActivity(false, (Activity) context);
            }
        }
    }
}

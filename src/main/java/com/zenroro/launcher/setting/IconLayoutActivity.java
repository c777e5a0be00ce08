/*
 * Builds a live-preview settings screen for icon and label appearance, either for desktop icons or
 * for drawer icons. onCreate reads the "AppearanceType" extra to set mLayoutType, fills the
 * preview BubbleTextViews with randomly chosen installed apps, then handles each setting in turn:
 * icon scale, label color, label size, shadow, double-line and visibility. For each setting it
 * picks a preference key by mLayoutType, reads the stored value, applies it to every preview icon
 * in mIcons, and attaches a listener. Each listener saves the new value, sets
 * Launcher.mNeedRestart and re-applies the value to the same icons, so the preview always matches
 * what was stored.
 */
package com.zenroro.launcher.setting;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerSwatch;
import com.zenroro.launcher.AllAppsList;
import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.BubbleTextView;
import com.zenroro.launcher.DeviceProfile;
import com.zenroro.launcher.InvariantDeviceProfile;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.heart.R;
import com.material.widget.Switch;

import java.util.ArrayList;
import java.util.Collections;

import pl.droidsonroids.gif.SettingData;
import unnamed.PrefsHelper;
import unnamed.SwitchCheckedListener;

public class IconLayoutActivity extends ToolBarActivity {
    public static final int DEFAULT_FLAG = 0;
    private AllAppsList mAppsList;
    private Context mContext;
    private DeviceProfile mDeviceProfile;
    private AppCompatSeekBar mIconSizeSeekBar;
    private TextView mIconSizeTextView;
    private ColorPickerSwatch mLabelColorSwatch;
    private AppCompatCheckedTextView mLabelDoubleLineCheckBox;
    private AppCompatCheckedTextView mLabelShadowCheckBox;
    private View mLabelShadowContainer;
    private View mLabelSingleContainer;
    private AppCompatSeekBar mLabelSizeSeekBar;
    private Switch mLabelVisibleSwitch;
    private LinearLayout mPreviewIconParent;
    private Toolbar mToolbar;
    private ViewGroup mcontainerView;
    // 1 = desktop icons, 0 = drawer icons
    private int mLayoutType = 1;
    /**
     * Raw list of the preview BubbleTextViews taken from the preview_icons container; the loops
     * below cast it back to ArrayList<BubbleTextView>, so it must hold nothing else.
     */
    private final ArrayList mIcons = new ArrayList();

    public IconLayoutActivity() {
    }

    @Override
    public final int updateThemeColor() {
        return 0;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Passing 0 for both animations suppresses the window transition when the screen is left;
        // onCreate does the same on entry.
        this.overridePendingTransition(0, 0);
    }

    @Override
    public final void setTitleIconColor(int iconColor) {
        // The requested color is ignored, so the toolbar title and icons are always drawn in white
        // on this screen.
        super.setTitleIconColor(Color.WHITE);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Suppresses the enter transition so the screen appears without animation.
        this.overridePendingTransition(0, 0);
        this.setContentView(R.layout.icon_layout_activity);
        // Preference reads and writes in this screen and its listeners go through the application
        // context stored here.
        this.mContext = this.getApplicationContext();
        LauncherAppState app = LauncherAppState.getInstance(this.mContext);
        InvariantDeviceProfile inv = app.getInvariantDeviceProfile();
        this.mDeviceProfile = inv.getDeviceProfile(this.mContext);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        final float density = dm.density;
        // getExtras() is dereferenced directly, so the launching intent must carry extras; any
        // value other than "desktop", including a missing one, selects drawer mode.
        String type = this.getIntent().getExtras().getString("AppearanceType");
        if (TextUtils.equals("desktop", type)) {
            this.mLayoutType = 1;
        } else {
            this.mLayoutType = 0;
        }
        this.mToolbar = this.findViewById(R.id.toolbar);
        this.mcontainerView = this.findViewById(R.id.fragment_container);
        View contentView = this.findViewById(R.id.scroll_view);
        // The scroll view is registered with the base class's bottom-padding list only when the
        // layout actually contains it.
        if (contentView != null) {
            this.getBottomPaddingViews().add(contentView);
        }
        this.mPreviewIconParent = this.findViewById(R.id.preview_icons);
        // Every child of preview_icons is cast to BubbleTextView, so adding any other view type to
        // that layout fails here with a ClassCastException.
        for (int i = 0; i < this.mPreviewIconParent.getChildCount(); i++) {
            this.mIcons.add((BubbleTextView) this.mPreviewIconParent.getChildAt(i));
        }
        if (this.mLayoutType == 0) {
            String drawerColorStyle = SettingData.getDrawerBgColorStyle(IconLayoutActivity.this);
            int drawerColorCustom = SettingData.getDrawerBgColor(IconLayoutActivity.this);
            // Only these four style names repaint the preview background with the stored drawer
            // color; any other style leaves the layout's own background in place.
            if (TextUtils.equals(drawerColorStyle, "Dark") ||
                    TextUtils.equals(drawerColorStyle, "Transparent") ||
                    TextUtils.equals(drawerColorStyle, "Light") ||
                    TextUtils.equals(drawerColorStyle, "Custom")) {
                this.mcontainerView.setBackgroundColor(drawerColorCustom);
            }
        }
        this.mIconSizeSeekBar = this.findViewById(R.id.scale_seekbar);
        Switch iconSizeCheckBox = this.findViewById(R.id.scale_switch);
        this.mIconSizeTextView = this.findViewById(R.id.scale_textview);
        this.mLabelVisibleSwitch = this.findViewById(R.id.label_visible);
        TextView labelTextTv = this.findViewById(R.id.section_header);
        TextView labelVisibleTv = this.findViewById(R.id.label_visible_title);
        this.mLabelSizeSeekBar = this.findViewById(R.id.label_size_seekbar);
        this.mLabelSingleContainer = this.findViewById(R.id.label_single_line_frame);
        this.mLabelShadowContainer = this.findViewById(R.id.label_shadow_frame);
        this.mLabelShadowCheckBox = this.findViewById(R.id.label_shadow);
        this.mLabelDoubleLineCheckBox = this.findViewById(R.id.label_double_line);
        this.mLabelColorSwatch = this.findViewById(R.id.label_color);
        // Seek bars, switch, headers and check marks are tinted from the theme color only under
        // this flag; otherwise the layout's default styling is kept.
        if (Utilities.IS_ARIES_LAUNCHER) {
            this.mIconSizeSeekBar.setProgressDrawable(SettingData.getSeekBarDrawable(IconLayoutActivity.this));
            this.mIconSizeSeekBar.setThumbTintList(SettingData.getEnableColor(SettingData.getThemeColor(), ColorUtils
                    .setAlphaComponent(SettingData.getThemeColor(), 125)));
            this.mLabelSizeSeekBar.setProgressDrawable(SettingData.getSeekBarDrawable(IconLayoutActivity.this));
            this.mLabelSizeSeekBar.setThumbTintList(SettingData.getEnableColor(SettingData.getThemeColor(), ColorUtils
                    .setAlphaComponent(SettingData.getThemeColor(), 125)));
            // Each color field on the custom Switch is followed by invalidate() so the switch
            // redraws with the new color.
            this.mLabelVisibleSwitch.thumbColor = SettingData.getSwitchThumbColor();
            this.mLabelVisibleSwitch.invalidate();
            this.mLabelVisibleSwitch.trackColor = SettingData.getSwitchTrackColor();
            this.mLabelVisibleSwitch.invalidate();
            labelTextTv.setTextColor(SettingData.getThemeColor());
            labelVisibleTv.setTextColor(SettingData.getThemeColor());
            this.mLabelShadowCheckBox.setCheckMarkTintList(SettingData.getTitleEnableColor());
            this.mLabelDoubleLineCheckBox.setCheckMarkTintList(SettingData.getTitleEnableColor());
        }
        this.mToolbar.setTitle("");
        TextView titleTextView = this.mToolbar.findViewById(R.id.toolbar_title);
        if (titleTextView != null) {
            titleTextView.setText(this.mLayoutType == 1 ? this.getResources().getString(R.string.desktop_icon_preference)
                    : this.getResources().getString(R.string.drawer_icon_preference));
        }
        this.setSupportActionBar(this.mToolbar);
        this.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AllAppsList allAppsList = app.getModel().mBgAllAppsList;
        this.mAppsList = allAppsList;
        // A copy is shuffled so each visit shows a different random set of apps without reordering
        // the shared model list. With no apps loaded, the previews keep their layout defaults. The
        // loop stops at whichever list is shorter.
        if (this.mAppsList.data.size() > 0) {
            ArrayList<AppInfo> temps = new ArrayList<>(this.mAppsList.data);
            Collections.shuffle(temps);
            for (int i = 0; i < temps.size() && i < this.mIcons.size(); i++) {
                BubbleTextView btv = (BubbleTextView) this.mIcons.get(i);
                AppInfo info = temps.get(i);
                btv.applyFromApplicationInfo(info);
            }
        }
        final String scaleKey;
        if (this.mLayoutType == 1) {
            scaleKey = "ui_desktop_icon_scale";
        } else {
            scaleKey = "ui_drawer_icon_scale";
        }
        // The stored scale is applied to the previews before the seek bar is set up, so the
        // preview is correct even if the bar is never touched.
        float iconScale = SettingData.getFloatCustomDefault(this.mContext, scaleKey);
        for (BubbleTextView icon : (ArrayList<BubbleTextView>) mIcons) {
            icon.updateIconScale(iconScale);
        }
        // Progress p stands for (p + 80) percent. For example, a stored scale of 1.0 gives
        // progress 20 and the label "100 %". The int cast truncates toward zero.
        int scaleProgress = (int) (iconScale * 100.0f - 80.0f);
        this.mIconSizeSeekBar.setProgress(scaleProgress);
        this.mIconSizeTextView.setText((scaleProgress + 80) + " %");
        // The listener is attached after the initial setProgress, so restoring the saved position
        // neither rewrites the preference nor sets the restart flag.
        this.mIconSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                IconLayoutActivity.this.mIconSizeTextView.setText((progress + 80) + " %");
                // Inverse of the mapping above: progress 20 becomes (20 + 80) * 0.01 = 1.0, and
                // progress 0 becomes 0.8.
                float scale = (float) ((progress + 80) * 0.01);
                // The value is written on every progress change while dragging, not only when the
                // drag ends.
                PrefsHelper.getInstance(IconLayoutActivity.this.mContext).putFloat(PrefsHelper.getPrefsName(IconLayoutActivity.this.mContext), scaleKey, scale);
                Launcher.mNeedRestart = true;
                for (BubbleTextView icon : (ArrayList<BubbleTextView>) mIcons) {
                    icon.updateIconScale(scale);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        final String labelColorKey;
        // The label color starts from the resource default for the chosen mode, which is then
        // replaced by the stored value if one exists.
        int defaultColor = 0;
        if (this.mLayoutType == 1) {
            labelColorKey = "ui_desktop_text_color_dark";
            defaultColor = ContextCompat.getColor(IconLayoutActivity.this.mContext, R.color.workspaceTextColor);
            defaultColor = SettingData.getIntCustomDefault(this.mContext, labelColorKey, defaultColor);
        } else {
            labelColorKey = "ui_drawer_color";
            defaultColor = ContextCompat.getColor(IconLayoutActivity.this.mContext, R.color.drawerTextDefaultColor);
            defaultColor = SettingData.getIntCustomDefault(this.mContext, labelColorKey, defaultColor);
        }
        for (BubbleTextView icon : (ArrayList<BubbleTextView>) mIcons) {
            icon.setTextColor(defaultColor);
        }
        this.mLabelColorSwatch.setColor(defaultColor);
        this.mLabelColorSwatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerPreference preference = new ColorPickerPreference(IconLayoutActivity.this);
                // Only the picker's value is used: the change listener below saves it under
                // labelColorKey, not under this key.
                preference.setKey("ui_dock_background_color");
                preference.alphaSliderEnabled = true;
                preference.hexValueEnabled = false;
                // The stored color is read again on each click, so the picker opens on the most
                // recently saved value rather than the one read in onCreate.
                int defaultDockColor = ContextCompat.getColor(IconLayoutActivity.this.mContext, mLayoutType == 1 ? R.color.workspaceTextColor : R.color.drawerTextDefaultColor);
                defaultDockColor = SettingData.getIntCustomDefault(IconLayoutActivity.this, labelColorKey, defaultDockColor);
                preference.setColor(defaultDockColor);
                preference.showPickerDialog();
                // The listener is registered right after the dialog is shown and fires when the
                // user confirms a color.
                preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        // The alpha slider is enabled, so the saved integer is a full ARGB color,
                        // including any transparency the user chose.
                        int value = (Integer) newValue;
                        SettingData.putInt(IconLayoutActivity.this, labelColorKey, value);
                        Launcher.mNeedRestart = true;
                        IconLayoutActivity.this.mLabelColorSwatch.setColor(value);
                        for (BubbleTextView icon : (ArrayList<BubbleTextView>) mIcons) {
                            icon.setTextColor(value);
                        }
                        return true;
                    }
                });
            }
        });
        final String labelSizeKey;
        float sizeRatio = 1.0f;
        if (this.mLayoutType == 1) {
            labelSizeKey = "ui_desktop_text_size";
            sizeRatio = SettingData.getFloatCustomDefault(this.mContext, labelSizeKey);
        } else {
            labelSizeKey = "ui_drawer_text_size";
            sizeRatio = SettingData.getFloatCustomDefault(this.mContext, labelSizeKey);
        }
        // The base text size in pixels comes from the device profile: the workspace label size for
        // the desktop, the all-apps label size for the drawer.
        float defaultSize = this.mLayoutType == 1 ? this.mDeviceProfile.iconTextSizePx :
                this.mDeviceProfile.allAppsIconTextSizePx;
        // Label size is stored as a ratio of that base size. For example, a base of 36 px with a
        // ratio of 1.2 gives 43.2 px.
        float textSizePx = defaultSize * sizeRatio;
        for (BubbleTextView icon : (ArrayList<BubbleTextView>) mIcons) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is applied as raw pixels with no
            // further scaling.
            icon.setTextSize(0, textSizePx);
        }
        // Progress p stands for a ratio of (p + 8) / 10. A ratio of 1.0 gives progress 2, and 1.2
        // gives 12 - 8 = 4. As with icon scale, the listener is attached after this call, so
        // restoring the position saves nothing.
        this.mLabelSizeSeekBar.setProgress((int) ((sizeRatio * 10.0f) - 8.0f));
        this.mLabelSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each step is 0.1 of the base size, starting at 0.8 for progress 0.
                float scale = (float) (progress + 8) * 0.1f;
                PrefsHelper.getInstance(IconLayoutActivity.this.mContext).putFloat(PrefsHelper.getPrefsName(IconLayoutActivity.this.mContext), labelSizeKey, scale);
                Launcher.mNeedRestart = true;
                // The base size is read again from mDeviceProfile on each change, using the same
                // mode choice as the initial setup.
                float textSizePx = (float) (mLayoutType == 1 ?
                        mDeviceProfile.iconTextSizePx : mDeviceProfile.allAppsIconTextSizePx) * scale;
                for (BubbleTextView icon : (ArrayList<BubbleTextView>) mIcons) {
                    icon.setTextSize(0, textSizePx);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        final String labelShadowKey;
        boolean isHasShadow = false;
        if (this.mLayoutType == 1) {
            labelShadowKey = "ui_desktop_text_shadow";
            // The defaults differ by mode: desktop labels have a shadow unless told otherwise,
            // drawer labels have none.
            isHasShadow = SettingData.getBooleanCustomDefault(this.mContext, labelShadowKey, true);
        } else {
            labelShadowKey = "ui_drawer_text_shadow";
            isHasShadow = SettingData.getBooleanCustomDefault(this.mContext, labelShadowKey, false);
        }
        this.mLabelShadowCheckBox.setChecked(isHasShadow);
        for (BubbleTextView icon : (ArrayList<BubbleTextView>) mIcons) {
            icon.setShadow(isHasShadow);
        }
        this.mLabelShadowCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked text view does not toggle itself on click, so the handler flips the
                // state first and then saves and applies the new value.
                mLabelShadowCheckBox.setChecked(!mLabelShadowCheckBox.isChecked());
                SettingData.putBoolean(IconLayoutActivity.this.mContext, labelShadowKey, mLabelShadowCheckBox.isChecked());
                Launcher.mNeedRestart = true;
                boolean value = mLabelShadowCheckBox.isChecked();
                for (BubbleTextView icon : (ArrayList<BubbleTextView>) mIcons) {
                    icon.setShadow(value);
                }
            }
        });
        final String labelDoubleKey;
        if (this.mLayoutType == 1) {
            labelDoubleKey = "ui_desktop_text_double_lines";
        } else {
            labelDoubleKey = "ui_drawer_text_double_lines";
        }
        // Double-line labels are off by default in both modes.
        final boolean isDoubleText = SettingData.getBooleanCustomDefault(this.mContext, labelDoubleKey, false);
        this.mLabelDoubleLineCheckBox.setChecked(isDoubleText);
        for (BubbleTextView icon : (ArrayList<BubbleTextView>) mIcons) {
            if (isDoubleText) {
                // Single-line mode must be turned off before setMaxLines(2) can take effect;
                // longer labels are then cut with an ellipsis at the end.
                icon.setSingleLine(false);
                icon.setMaxLines(2);
                icon.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                // setSingleLine() with no arguments turns single-line mode back on for these
                // previews.
                icon.setSingleLine();
            }
        }
        this.mLabelDoubleLineCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same manual toggle as the shadow option: the new state is read back from the
                // view after flipping it.
                mLabelDoubleLineCheckBox.setChecked(!mLabelDoubleLineCheckBox.isChecked());
                boolean isDoubleText = mLabelDoubleLineCheckBox.isChecked();
                SettingData.putBoolean(IconLayoutActivity.this.mContext, labelDoubleKey, isDoubleText);
                Launcher.mNeedRestart = true;
                for (BubbleTextView icon : (ArrayList<BubbleTextView>) mIcons) {
                    if (isDoubleText) {
                        icon.setSingleLine(false);
                        icon.setMaxLines(2);
                        icon.setEllipsize(TextUtils.TruncateAt.END);
                    } else {
                        icon.setSingleLine();
                    }
                }
            }
        });
        final String LabelVisibleKey;
        if (this.mLayoutType == 1) {
            LabelVisibleKey = "ui_desktop_text_visible";
        } else {
            LabelVisibleKey = "ui_drawer_text_visible";
        }
        // Labels are visible by default in both modes.
        final boolean isLabelVisible = SettingData.getBooleanCustomDefault(this.mContext, LabelVisibleKey, true);
        this.mLabelVisibleSwitch.setChecked(isLabelVisible);
        for (BubbleTextView icon : (ArrayList<BubbleTextView>) mIcons) {
            icon.setTextVisibility(isLabelVisible);
        }
        // The custom Switch exposes its listener as a public field; it is assigned only after
        // setChecked, so restoring the saved state above does not write it back.
        this.mLabelVisibleSwitch.checkedChangeListener = new SwitchCheckedListener() {
            @Override
            public void onCheckedChanged(Switch view, boolean checked) {
                // The new state is saved and then applied to every preview icon, so hiding labels
                // takes effect immediately in the preview.
                SettingData.putBoolean(IconLayoutActivity.this.mContext, LabelVisibleKey, checked);
                Launcher.mNeedRestart = true;
                for (BubbleTextView icon : (ArrayList<BubbleTextView>) mIcons) {
                    icon.setTextVisibility(checked);
                }
            }
        };
    }

}

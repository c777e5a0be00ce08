/*
 * Checkbox preference drawn with a custom Switch, whose summary text, visibility and colors are
 * set on every bind. onBindView syncs the switch to the stored value and attaches
 * mOnCheckedListener. Both row clicks and direct switch toggles end in that listener, which
 * consults callChangeListener and either persists the new state or snaps the switch back.
 * mPreferenceClick carries state from onClick to the listener, so a row click asks the change
 * listener only once. The preference keyed pref_set_default_launcher also shows a warning icon and
 * a red summary when neither its title nor its summary equals the app name.
 */
package com.zenroro.launcher.setting.pref;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.heart.R;
import com.material.widget.Switch;

import pl.droidsonroids.gif.SettingData;

import unnamed.SwitchCheckedListener;

public class CheckBoxPreference extends android.preference.CheckBoxPreference {

    public CheckBoxPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The widget layout must contain a Switch with id android.R.id.checkbox, because
        // onBindView casts that view to Switch.
        setWidgetLayoutResource(R.layout.pref_layout_widget_switch);
    }

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkBoxPreferenceStyle);
    }

    public Switch mCheckboxView;
    private boolean mPreferenceClick;

    @Override
    public final void onBindView(View view) {
        super.onBindView(view);

        Switch checkboxView = (Switch) view.findViewById(android.R.id.checkbox);

        if (checkboxView != null) {
            // detach the listener while syncing the switch state
            checkboxView.checkedChangeListener = null;
            checkboxView.setCheckedImmediately(isChecked());
            // Kept so onClick can drive the switch, and it points at the switch of the most
            // recently bound row.
            this.mCheckboxView = checkboxView;
            checkboxView.checkedChangeListener = mOnCheckedListener;
        }

        // When any of these three flags is set, the thumb and track colors come from SettingData
        // instead of the widget defaults.
        if (Utilities.IS_ARIES_LAUNCHER || Utilities.IS_LOVE_LAUNCHER || Utilities.IS_3D_LAUNCHER
                ) {
            if (mCheckboxView != null) {
                mCheckboxView.thumbColor = SettingData.getSwitchThumbColor();
                mCheckboxView.invalidate();
                mCheckboxView.trackColor = SettingData.getSwitchTrackColor();
                mCheckboxView.invalidate();
            }
        }

        TextView summaryView = (TextView) view.findViewById(android.R.id.summary);
        TextView titleView = (TextView) view.findViewById(android.R.id.title);

        if (summaryView == null || titleView == null) {
            return;
        }

        boolean vis;
        boolean needSetText;
        boolean hideTitile = false;

        CharSequence sonString;
        CharSequence soffString;
        needSetText = true;
        vis = isChecked();
        sonString = getSummaryOn();
        soffString = getSummaryOff();
        // Picks summaryOn when checked and summaryOff when unchecked, and falls back to the plain
        // summary; each text is used only if it is non-empty.
        if (vis && !TextUtils.isEmpty(sonString)) {
            summaryView.setText(sonString);
            needSetText = false;
        } else if (!vis && !TextUtils.isEmpty(soffString)) {
            summaryView.setText(soffString);
            needSetText = false;
        }
        if (needSetText) {
            CharSequence summary = getSummary();
            if (!TextUtils.isEmpty(summary)) {
                summaryView.setText(summary);
                needSetText = false;
            }
        }

        // The summary stays visible only if one of the three texts was set, so an unchecked row
        // with an empty summaryOff and an empty summary leaves it GONE.
        vis = !needSetText;
        int visibility = vis ? View.VISIBLE : View.GONE;
        if (visibility != summaryView.getVisibility()) {
            summaryView.setVisibility(visibility);
        }



        // Decides the default-launcher warning by comparing the app name with the displayed
        // summary and the title.
        if (TextUtils.equals(getKey(), "pref_set_default_launcher")) {
            String summary = summaryView.getText().toString();
            String currentLauncherName = getContext().getResources().
                    getString(R.string.app_name);
            ImageView imageView = (ImageView) view.findViewById(R.id.setting_exclamation);
            if (imageView != null) {
                String title = titleView.getText().toString();
                if (TextUtils.equals(currentLauncherName, summary) ||
                        TextUtils.equals(currentLauncherName, title)) {

                    TypedValue typedValue = new TypedValue();
                    int[] attribute = new int[] { android.R.attr.textColorSecondary };
                    TypedArray array = getContext().obtainStyledAttributes
                            (typedValue.resourceId, attribute);
                    // Falls back to color 0 when the attribute yields no color.
                    int color = array.getColor(0, 0);
                    summaryView.setTextColor(color);
                    imageView.setVisibility(View.INVISIBLE);

                    array.recycle();

                    // When this flag is set, both branches set hideTitile, so the summary is
                    // hidden and only the title's line count differs: one line when the name
                    // matches, two otherwise.
                    if (Utilities.IS_13_LAUNCHER) {
                        titleView.setSingleLine(true);
                        titleView.setLines(1);
                        hideTitile = true;
                    }
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    summaryView.setTextColor(Color.RED);
                    if (Utilities.IS_13_LAUNCHER) {
                        titleView.setLines(2);
                        titleView.setSingleLine(false);
                        hideTitile = true;
                    }
                }
                if (hideTitile) {
                    summaryView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onClick() {
        // The flag is set before the change listener is asked, so the switch listener fired by
        // setChecked below skips a second callChangeListener; a rejected change clears the flag
        // immediately.
        boolean clickValue = !isChecked();
        mPreferenceClick = true;
        if (callChangeListener(clickValue)) {
            mCheckboxView.setChecked(clickValue);
            // A null Handler means the switch is not attached to a window, so the preference value
            // is set here directly rather than left to the switch's listener.
            if (mCheckboxView.getHandler() == null) {
                setChecked(clickValue);
            }
        } else {
            mPreferenceClick = false;
        }
    }

    private final SwitchCheckedListener mOnCheckedListener =
            new SwitchCheckedListener() {
                @Override
                public void onCheckedChanged(Switch buttonView, boolean isChecked) {
                    // Asks the change listener with the inverse of the stored value, not the
                    // switch's reported state. A pending row click skips this check because
                    // onClick already asked.
                    boolean isChecked2 = !CheckBoxPreference.this.isChecked();
                    if (mPreferenceClick || callChangeListener(isChecked2)) {
                        setChecked(isChecked);
                    } else {
                        // change rejected: revert the switch without animation
                        boolean o = !isChecked;
                        if (buttonView.checked != o) {
                            buttonView.checked = o;
                        }
                        // Position 1.0 or 0.0 puts the thumb at the end that matches the checked
                        // state.
                        buttonView.position = buttonView.checked ? 1.0F : 0.0F;
                        buttonView.invalidate();
                    }
                    // Cleared on every path so the next toggle made on the switch itself consults
                    // the change listener again.
                    mPreferenceClick = false;
                }
            };
}

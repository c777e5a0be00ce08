/*
 * Shows the saved accent color as this preference's summary and lets the user pick another one
 * from a dialog. Three resource arrays (display names, stored values and color ints) are read by
 * the same position, so they must have equal length and matching order. The constructor reads the
 * stored value through SettingData and maps it to a display name. onClick opens a dialog that is
 * built on first use, and its item callback updates the summary, saves the value and applies the
 * color as the theme color.
 */
package com.zenroro.launcher.setting.pref;

import android.content.Context;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.dialog.AccentColorDialog;
import com.zenroro.launcher.setting.dialog.OnItemClickListener;

import pl.droidsonroids.gif.SettingData;

public class AccentColorPreference extends Preference {

    private final String[] mDisplayNames;
    private final String[] mValues;
    private final int[] mColors;
    private String mValue;

    public AccentColorPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mDisplayNames = getContext().getResources().
                getStringArray(R.array.accent_color_display_names);
        mValues = getContext().getResources().
                getStringArray(R.array.accent_color_values);
        mColors = getContext().getResources().
                getIntArray(R.array.accent_colors);

        mValue = SettingData.getPrefAccentColor(getContext());


        // Falls back to index 0 when the stored value matches no entry, so an unknown value shows
        // the first display name as the summary.
        int position = 0;
        for (int i = 0; i < mValues.length; i++) {
            if (TextUtils.equals(mValues[i], mValue)) {
                position = i;
                break;
            }
        }

        setSummary(mDisplayNames[position]);
    }

    public AccentColorPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public final void onBindView(View view) {
        super.onBindView(view);
    }

    private AccentColorDialog dialog;
    @Override
    public final void onClick() {
        super.onClick();

        // The dialog and its listener are built once and then reused, and setValue before every
        // show keeps the dialog's selection in step with mValue.
        if (dialog == null) {
            final Context c = getContext();

            dialog = new AccentColorDialog(c, mDisplayNames, mValues, mColors);
            dialog.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, String value) {
                    mValue = value;
                    setSummary(mDisplayNames[position]);

                    SettingData.setPrefAccentColor(getContext(), mValue);
                    SettingData.setThemeColor(mColors[position], getContext());
                }
            });
        }
        dialog.setValue(mValue);
        dialog.show();
    }
}

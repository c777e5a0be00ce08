package com.extra.preferencelib.preferences;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * A list preference whose summary shows the entry of its value.
 */
public class SummaryListMDPreference extends ListPreference {

    public SummaryListMDPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        updateSummary(value);
    }

    /** Shows the entry that belongs to value as the summary. */
    public void updateSummary(String value) {
        int index = findIndexOfValue(value);
        if (index >= 0 && getEntries() != null) {
            setSummary(getEntries()[index]);
        }
    }
}

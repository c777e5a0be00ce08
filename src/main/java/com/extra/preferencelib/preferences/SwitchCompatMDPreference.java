/*
 * Adds no behaviour of its own; the single constructor hands the context and attributes to
 * SwitchPreference, which keeps the state.
 */
package com.extra.preferencelib.preferences;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

/**
 * An on/off preference shown with a switch.
 */
public class SwitchCompatMDPreference extends SwitchPreference {

    public SwitchCompatMDPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.zenroro.launcher.setting.pref;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.zenroro.launcher.fontdata.UserFonts;

import java.io.File;
import java.util.ArrayList;

/**
 * Chooses the labels' font among the system font and the fonts the last scan found.
 */
public class FontListPreference extends ListPreference {

    public FontListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetArrayList();
    }

    /** Reloads the choices from the stored font list. */
    public final void resetArrayList() {
        ArrayList<String> entries = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        entries.add("Default");
        values.add("");
        for (String font : UserFonts.getFontList(getContext())) {
            values.add(font);
            entries.add(new File(font.substring(font.indexOf(':') + 1)).getName());
        }
        setEntries(entries.toArray(new CharSequence[0]));
        setEntryValues(values.toArray(new CharSequence[0]));
        setDefaultValue("");
    }
}

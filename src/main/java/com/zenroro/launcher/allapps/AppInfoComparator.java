/*
 * Builds a comparator for app entries that uses one Collator for the first locale of the
 * configuration. Titles are trimmed before they are compared, so " Maps" sorts with "Maps".
 */
package com.zenroro.launcher.allapps;

import android.content.Context;

import com.zenroro.launcher.AppInfo;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders apps by their titles as the user's language sorts them, then by component name.
 */
public class AppInfoComparator {
    private final Collator mCollator;

    public AppInfoComparator(Context context) {
        mCollator = Collator.getInstance(context.getResources().getConfiguration().getLocales().get(0));
    }

    public Comparator<AppInfo> getAppNameComparator() {
        return (a, b) -> {
            int result = mCollator.compare(String.valueOf(a.title).trim(), String.valueOf(b.title).trim());
            // On a title tie, an entry without a component name stays equal to the other.
            if (result == 0 && a.componentName != null && b.componentName != null) {
                result = a.componentName.compareTo(b.componentName);
            }
            return result;
        };
    }
}

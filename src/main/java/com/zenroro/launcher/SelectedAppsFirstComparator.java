/*
 * Orders AppInfo entries for the picker so that selected apps come first and the rest follow by
 * title. Selection is read from the owner's package list when it has entries, and from its
 * component list otherwise. Titles are compared with the default-locale Collator, and ties on
 * title are broken by ComponentName order.
 */
package com.zenroro.launcher;

import java.text.Collator;
import java.util.Comparator;

import unnamed.LetterIndexer;

final class SelectedAppsFirstComparator implements Comparator {
    final ChoseAppsActivity owner;

    public SelectedAppsFirstComparator(ChoseAppsActivity choseAppsActivity) {
        owner = choseAppsActivity;
    }
    
    @Override
    public final int compare(Object obj1, Object obj2) {
        int compareResult = 0;
        AppInfo app1 = (AppInfo) obj1;
        AppInfo app2 = (AppInfo) obj2;
        String str1 = null;
        // If either entry is null the pair compares as equal (0).
        if (!(app1 == null || app2 == null)) {
            boolean z1;
            boolean z2;
            Collator instance = Collator.getInstance();
            if (owner.mSelectPkgs != null && !owner.mSelectPkgs.isEmpty()) {
                z1 = owner.mSelectPkgs.indexOf(app1.componentName.getPackageName()) > -1;
                z2 = owner.mSelectPkgs.indexOf(app2.componentName.getPackageName()) > -1;
            } else if (owner.mSelectApps != null && !owner.mSelectApps.isEmpty()) {
                z1 = owner.mSelectApps.indexOf(app1.componentName) > -1;
                z2 = owner.mSelectApps.indexOf(app2.componentName) > -1;
            } else {
                z1 = false;
                z2 = false;
            }
            // selected apps come first
            if (z1 && !z2) {
                compareResult = -1;
            } else if (z2 && !z1) {
                compareResult = 1;
            } else {
                String trimmedTitle1 = app1.title != null ? app1.title.toString().trim() : "";
                if (trimmedTitle1.length() != 0) {
                    // A title starting with an ASCII letter is compared as is. Any other first
                    // character, such as a digit or a non-Latin letter, makes the whole title be
                    // replaced by the section name LetterIndexer returns for it.
                    str1 = trimmedTitle1.substring(0, 1).matches("[a-zA-Z]+") ?
                            trimmedTitle1 : LetterIndexer.getInstance().getSectionName(trimmedTitle1);
                } else {
                    str1 = "";
                }
                String trimmedTitle2 = app2.title != null ? app2.title.toString().trim() : "";
                if (trimmedTitle2.length() != 0) {
                    trimmedTitle2 = trimmedTitle2.substring(0, 1).matches("[a-zA-Z]+") ?
                            trimmedTitle2 : LetterIndexer.getInstance().getSectionName(trimmedTitle2);
                } else {
                    trimmedTitle2 = "";
                }
                // e.g. two unselected apps titled "Camera" and "Zoom" are compared by title,
                // giving a negative result that places Camera first.
                compareResult = instance.compare(str1, trimmedTitle2);
                if (compareResult == 0) {
                    return app1.componentName.compareTo(app2.componentName);
                }
            }
        }
        return compareResult;
    }
}

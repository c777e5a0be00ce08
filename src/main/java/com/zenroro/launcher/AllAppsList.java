package com.zenroro.launcher;

import java.util.ArrayList;

/**
 * The launchable activities of the installed apps, as the model loaded them.
 */
public class AllAppsList {
    public final ArrayList<AppInfo> data = new ArrayList<>();
}

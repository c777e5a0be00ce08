package com.zenroro.launcher.accessibility;

import android.view.View;

import com.zenroro.launcher.Launcher;

/**
 * The accessibility delegate of the launcher's item views.
 */
public class LauncherAccessibilityDelegate extends View.AccessibilityDelegate {
    protected final Launcher mLauncher;

    public LauncherAccessibilityDelegate(Launcher launcher) {
        mLauncher = launcher;
    }
}

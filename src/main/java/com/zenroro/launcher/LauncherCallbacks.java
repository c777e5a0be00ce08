package com.zenroro.launcher;

/**
 * Hooks that a plug-in can set on the Launcher (Launcher.setLauncherCallbacks) to take part in
 * its life cycle.
 */
public interface LauncherCallbacks {
    boolean hasCustomContentToLeft();

    void populateCustomContentContainer();

    /** Whether a home press while the launcher is showing scrolls back to the default page. */
    boolean shouldMoveToDefaultScreenOnHomeIntent();

    /** Called when the launcher receives a home intent while it is running. */
    void onHomeIntent();
}

package com.zenroro.launcher;

/**
 * Tells the launcher that the first-run terms screen has been hidden (accepted).
 */
public final class OnHideListener {
    public final Launcher launcher;

    public OnHideListener(Launcher launcher) {
        this.launcher = launcher;
    }
}

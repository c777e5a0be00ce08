package com.zenroro.launcher.userevent.nano;

/**
 * The launcher's user event log messages: where an event happened.
 */
public final class LauncherLogProto {
    private LauncherLogProto() {
    }

    /** The item or container an event is about. */
    public static final class Target {
        public int type;
        public int containerType;
        public int pageIndex;
        public int gridX;
        public int gridY;
    }
}

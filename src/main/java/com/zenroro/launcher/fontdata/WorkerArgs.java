package com.zenroro.launcher.fontdata;

/**
 * One progress report of a font scan: the package being looked at, the fonts found so far, and
 * whether the found fonts were saved (the last report).
 */
public final class WorkerArgs {
    public String PkgName;
    public int PkgCount;
    public boolean isSave;
}

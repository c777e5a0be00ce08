// STAND-IN for the ironSource ad SDK (not rebuilt; no registry reached here serves it).
// An ad view's visibility tracker; the stand-in shows no ad, so it tracks nothing.
package com.ironsource;

public class v5 {
    public static l6 b(v5 tracker, boolean visible) {
        return null;
    }
}

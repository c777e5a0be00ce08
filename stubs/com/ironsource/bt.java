// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// The SDK start controller; the stand-in starts no ad network.
package com.ironsource;

public class bt {
    public static void k(ts settings, ps listener) {
    }
}

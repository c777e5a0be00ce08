// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// An SDK-internal ad unit; it loads no ad, so a placement named to it has nothing to show.
package com.ironsource;

public class an {
    public static void a(an unit, String placement) {
    }
}

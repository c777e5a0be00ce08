// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// An SDK-internal waterfall; with no network in it nothing is requested.
package com.ironsource;

public class bw {
    public static void j(bw waterfall, iq[] instances) {
    }
}

// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// An SDK-internal table of defaults; ProviderDefaults reads its first entry so that the table is set up.
// The stand-in's entry carries nothing.
package com.ironsource;

public class j9 {
    public static final c a_4 = new c();

    public static final class c {
    }
}

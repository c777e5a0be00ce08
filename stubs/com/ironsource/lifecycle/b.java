// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// The SDK's app lifecycle tracker (the app going to the foreground or background). With no ad
// network and no ad session there is nothing to pause or resume, so its posted steps do nothing.
package com.ironsource.lifecycle;

public class b {
    public static void a(b tracker) {
    }

    public static void c(b tracker) {
    }

    public static void d(b tracker) {
    }
}

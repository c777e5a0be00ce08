// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// The SDK start controller step that reads the device; the stand-in starts nothing.
package com.ironsource;

import android.content.Context;

public final class bt$b {
    private bt$b() {
    }

    public static void d(Context context, ns init) {
    }
}

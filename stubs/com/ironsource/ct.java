// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// The SDK start step; the stand-in starts no ad network.
package com.ironsource;

import android.content.Context;

public class ct {
    public static void j(Context context, vs request, ts settings) {
    }
}

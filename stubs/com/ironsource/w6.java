// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// The banner container; with no ad loaded there is no ad view to swap in.
package com.ironsource;

import android.view.View;

public class w6 {
    public static final class a {
        private a() {
        }

        public static void b(w6 banner, View oldView, View newView) {
        }
    }
}

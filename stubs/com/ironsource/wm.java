// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// The LevelPlay start: no ad network starts here, so it reports a failed start to the listener.
package com.ironsource;

import com.unity3d.mediation.LevelPlayInitListener;

public class wm {
    public static final class a {
        private a() {
        }

        public static void c(LevelPlayInitListener listener, ib init, ps settings) {
            listener.onInitFailed("ads are not available");
        }
    }
}

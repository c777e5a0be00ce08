// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// A LevelPlay ad's event relay; no ad loads, so its posted step has no ad event to pass on.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdInfo;

public class ml {
    public static void j(boolean flag, LevelPlayAdInfo info, ml relay) {
    }
}

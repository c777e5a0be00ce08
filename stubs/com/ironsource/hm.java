// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// A LevelPlay ad unit's listener relay. The app registers no LevelPlay listener and no ad loads,
// so its posted steps (ad events and ad errors) pass nothing on.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;

public class hm {
    public static void g(hm unit) {
    }

    public static void q(hm unit) {
    }

    public static void j(hm unit, LevelPlayAdError error) {
    }

    public static void u(hm unit, LevelPlayAdError error) {
    }

    public static void h(hm unit, LevelPlayAdError error) {
    }

    public static void v(hm unit, LevelPlayAdError error) {
    }
}

// STAND-IN for the ironSource ad SDK (not rebuilt; no registry reached here serves it).
// The ad unit factory; the stand-in makes no ad unit, so no ad is loaded.
package com.ironsource;

public class ho {
    public static z m(ho factory, a0 sessionData, g0 sessionListener) {
        return null;
    }
}

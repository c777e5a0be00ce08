// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// A mediation network adapter; the stand-in has none.
package com.ironsource.mediationsdk;

public abstract class AbstractAdapter {
}

// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// The description of a loaded LevelPlay ad; the stand-in loads none, so none is ever filled in.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}

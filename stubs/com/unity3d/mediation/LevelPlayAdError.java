// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// The error of a LevelPlay ad that failed to load or show.
package com.unity3d.mediation;

public class LevelPlayAdError {
}

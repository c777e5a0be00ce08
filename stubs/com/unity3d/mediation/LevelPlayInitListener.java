// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// The app-side listener of the SDK start.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
    void onInitFailed(Object error);

    void onInitSuccess(Object configuration);
}

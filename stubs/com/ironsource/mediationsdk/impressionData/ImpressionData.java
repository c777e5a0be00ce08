// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// The revenue data of a shown ad; no ad is shown.
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
}

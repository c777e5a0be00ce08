// STAND-IN for the ironSource ad SDK (not rebuilt; no registry reached here serves it).
// Told when an ad view's visibility changes.
package com.ironsource;

public interface n6 {
    l6 a(boolean visible);
}

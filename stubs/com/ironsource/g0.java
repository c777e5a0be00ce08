// STAND-IN for the ironSource ad SDK (not rebuilt; no registry reached here serves it).
// Listener of an ad unit session.
package com.ironsource;

public interface g0 {
}

// STAND-IN for the ironSource ad SDK (not rebuilt; no registry reached here serves it).
// Makes the ad unit of a session.
package com.ironsource;

public interface c0 {
    z a(a0 sessionData, g0 sessionListener);
}

// STAND-IN for the ironSource ad SDK (not rebuilt; no registry reached here serves it).
// Passes the ad network's notices on; the stand-in has no ad network, so it sends none.
package com.ironsource;

import unnamed.AdNoticeTarget;

public class ot {
    public static void b(AdNoticeTarget target, String message) {
    }
}

// STAND-IN for the ironSource ad SDK (not rebuilt; no registry reached here serves it).
// A visibility state of an ad view.
package com.ironsource;

public class l6 {
}

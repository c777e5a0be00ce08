// STAND-IN for the ironSource ad SDK (not rebuilt; no registry reached here serves it).
// Session data of an ad unit request.
package com.ironsource;

public class a0 {
}

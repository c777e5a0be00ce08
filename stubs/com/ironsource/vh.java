// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// A message of the SDK's ad web controller (its obfuscated name kept); the stand-in carries nothing in it.
package com.ironsource;

public class vh {
}

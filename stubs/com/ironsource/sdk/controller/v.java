// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// The SDK's ad web controller; the stand-in opens no ad page, so its posted step answers nothing.
package com.ironsource.sdk.controller;

public class v {
    public static class r {
        public static void b(r call, boolean flag, String message) {
        }
    }
}

// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// The SDK's ad web controller; the stand-in opens no ad page, so its posted step answers nothing.
package com.ironsource.sdk.controller;

public class v {
    /** A posted step of the controller with its message; the stand-in has no page to post it to. */
    public static Object k(v controller, com.ironsource.vh message) {
        return null;
    }

    public static class r {
        public static void b(r call, boolean flag, String message) {
        }
    }
}

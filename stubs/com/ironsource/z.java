// STAND-IN for the ironSource ad SDK (not rebuilt): one of its internal ad-unit classes. It loads
// no ad, so the step posted to it has nothing to deliver.
package com.ironsource;

public class z {

    public static void i(z unit, int index, String message) {
    }
}

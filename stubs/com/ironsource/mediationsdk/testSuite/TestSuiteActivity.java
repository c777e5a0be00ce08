// STAND-IN for the ironSource ad SDK (not rebuilt): its integration test-suite screen. There is no
// ad network behind it, so the step posted to it does nothing.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

public class TestSuiteActivity extends Activity {

    public static void d(TestSuiteActivity activity) {
    }
}

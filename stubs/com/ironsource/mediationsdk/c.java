// STAND-IN for the ironSource / LevelPlay ad SDK (not rebuilt; no registry reached here serves it).
// The adapter consent/segment step: with no network adapters it passes nothing on.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;

import java.util.List;

public final class c {
    private c() {
    }

    public static void f(AbstractAdapter adapter, String key, List values) {
    }

    public static void d(AdapterBaseInterface adapter, String key, List values) {
    }
}

// STAND-IN for the analytics service (not rebuilt): the shared event parameters. Nothing is ever
// recorded with them.
package unnamed;

import java.util.HashMap;

public final class AnalyticsParams {
    public static final HashMap<String, String> params = new HashMap<>();

    private AnalyticsParams() {
    }
}

/*
 * Holds one static int constant, set to 0 when the class loads.
 */
package unnamed;

import androidx.collection.ArrayMap;

public abstract class Defaults {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new ArrayMap(0);
    }
}

/*
 * Copies an array into a new ArrayList, which, unlike the Arrays.asList view, can grow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Array helpers.
 */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    public static <T> ArrayList<T> toArrayList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}

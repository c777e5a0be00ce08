package unnamed;

import java.util.Objects;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Whether the array holds an element equal to value (null matches null). */
    public static boolean contains(Object[] array, Object value) {
        for (Object element : array) {
            if (Objects.equals(element, value)) {
                return true;
            }
        }
        return false;
    }
}

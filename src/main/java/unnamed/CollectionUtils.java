package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CollectionUtils {
    public static int[] toIntList(List<Integer> list) {
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    public static float[] toFloatList(List<Float> list) {
        float[] result = new float[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    /** The results of the action on each element, in order. */
    /** The first list's items followed by the second's, in a new list. */
    public static ArrayList plus(List first, List second) {
        ArrayList result = new ArrayList(first);
        result.addAll(second);
        return result;
    }

    public static ArrayList map(Iterable items, Action action) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            result.add(action.invoke(item));
        }
        return result;
    }
}

package unnamed;

import java.util.Comparator;

/**
 * The particle renderer's draw order (kind 6): farther particles (smaller z) first, so nearer ones
 * are drawn over them.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Float.compare(((AnimatorBase) a).posZ, ((AnimatorBase) b).posZ);
    }
}

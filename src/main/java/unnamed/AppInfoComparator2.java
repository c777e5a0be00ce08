package unnamed;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders the picker's apps by title, the way the letters of the ruler follow each other.
 */
public final class AppInfoComparator2 implements Comparator {
    public final int kind;
    private final Collator collator = Collator.getInstance();

    public AppInfoComparator2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        String titleA = ((AppInfo2) a).title;
        String titleB = ((AppInfo2) b).title;
        return collator.compare(titleA == null ? "" : titleA.trim(), titleB == null ? "" : titleB.trim());
    }
}

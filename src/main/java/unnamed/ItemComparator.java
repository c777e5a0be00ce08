/*
 * Sorts ListItem entries so the item whose key equals the owning ItemList's currentKey comes
 * first, and ranks every other pair as equal.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Comparator;

public final class ItemComparator implements Comparator {

    public final ItemList outer;

    public ItemComparator(ItemList outer)
    {
        this.outer = outer;
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        ListItem first = (ListItem) obj;
        ListItem second = (ListItem) obj1;
        // Because all other pairs compare as 0, a stable sort keeps the remaining items in their
        // original order.
        if (TextUtils.equals(first.key, second.key))
        {
            return 0;
        } else
        {
            return TextUtils.equals(first.key, (String) outer.currentKey) ? -1
                    : (TextUtils.equals(second.key, (String) outer.currentKey) ? 1 : 0);
        }
    }
}

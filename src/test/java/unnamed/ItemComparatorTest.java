package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ItemComparatorTest {

    private static ListItem item(String key) {
        ListItem item = new ListItem(null, null);
        item.key = key;
        return item;
    }

    @Test
    public void theCurrentKeysItemSortsFirst() {
        ItemList list = new ItemList();
        list.currentKey = "square";
        ListItem circle = item("circle");
        ListItem square = item("square");
        ListItem tall = item("tall");
        ArrayList<ListItem> items = new ArrayList<>(Arrays.asList(circle, tall, square));

        Collections.sort(items, new ItemComparator(list));

        assertEquals(square, items.get(0));
        assertEquals(0, new ItemComparator(list).compare(square, item("square")));
    }
}

package unnamed;

/** A list of ListItems with the key of the current one, which ItemComparator sorts first. */
public final class ItemList {
    public Object currentKey;
}

package unnamed;

/**
 * A tab strip that selects a tab by its index.
 */
public interface TabSelector {
    void select(int index);
}

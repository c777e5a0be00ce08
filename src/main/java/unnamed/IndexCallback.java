package unnamed;

/**
 * Told an index: the page a pager shows.
 */
public interface IndexCallback {
    void dispatch(int index);
}

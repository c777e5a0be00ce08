package unnamed;

/**
 * Called back with a result string once a step has finished.
 */
public interface BackCallback {
    void back(String result);
}

package t2;

/**
 * Told when a background job is done.
 */
public interface Callback {
    void back(String s);
}

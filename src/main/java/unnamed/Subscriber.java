package unnamed;

/**
 * Waits for one result; complete hands it over.
 */
public interface Subscriber {
    void complete(Object result);
}

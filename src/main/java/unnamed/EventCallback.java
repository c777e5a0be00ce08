package unnamed;

/** Hears one event carrying a value, e.g. the entry picked in a list. */
public interface EventCallback {
    void event(Object obj);
}

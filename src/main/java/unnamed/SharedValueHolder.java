/*
 * Gives one shared TaggedDispatcher, built with 22 at class initialization.
 */
package unnamed;

public abstract class SharedValueHolder {
    public static final TaggedDispatcher sharedValue = new TaggedDispatcher(22);
}

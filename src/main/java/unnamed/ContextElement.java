package unnamed;

/**
 * One element of a context, itself a context holding only itself.
 */
public interface ContextElement extends Context2 {
    ContextKey getKey();
}

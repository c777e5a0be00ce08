package unnamed;

/**
 * The built-in option that stands alone in the list when no other options could be loaded.
 */
public final class DefaultOption {
}

package unnamed;

/**
 * The size step a MixedCallbackHolder of kind 11 keeps with its context.
 */
public enum SizeLevel {
    MEDIUM
}

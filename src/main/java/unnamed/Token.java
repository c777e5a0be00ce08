package unnamed;

/**
 * What a subscription to a result was made with; the completion handler keeps none of it.
 */
public final class Token {
}

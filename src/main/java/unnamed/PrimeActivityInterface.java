package unnamed;

/**
 * Marks the paywall screen.
 */
public interface PrimeActivityInterface {
}

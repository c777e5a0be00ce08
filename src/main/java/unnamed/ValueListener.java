package unnamed;

/**
 * Told when an option list submits a value (the picked option's value as text); returns whether
 * it was handled.
 */
public interface ValueListener {
    boolean onValueSubmitted(String text);
}

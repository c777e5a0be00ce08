package unnamed;

/**
 * A function of one argument.
 */
public interface Action {
    Object invoke(Object value);
}

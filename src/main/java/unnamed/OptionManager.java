package unnamed;

/**
 * Keeps the options of one customisation section and applies the chosen ones.
 */
public interface OptionManager {
}

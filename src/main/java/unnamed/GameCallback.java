package unnamed;

/**
 * What an H5 game's page asks of the app through the handler it is given. Each game's page
 * makes only the calls its game has, so the others do nothing.
 */
public interface GameCallback {
    /** The page starts its game. */
    default void startGame() {
    }

    /** The page asks to be loaded again. */
    default void refresh() {
    }
}

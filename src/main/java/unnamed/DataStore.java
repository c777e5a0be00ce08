package unnamed;

/** One of the stores that ServiceLocator makes; no file shows more of it than its name. */
public final class DataStore {
}

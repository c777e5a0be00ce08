package unnamed;

/**
 * The scope an ActiveSession reports. No file names a member of it.
 */
public interface SessionScope {
}

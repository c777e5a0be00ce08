package unnamed;

/**
 * Told when a loading task has finished.
 */
public interface TaskCallback {
    void onComplete();
}

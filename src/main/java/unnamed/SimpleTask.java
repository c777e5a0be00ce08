package unnamed;

/**
 * A step that TaskRunnable kind 3 runs later, on the thread it is posted to.
 */
public interface SimpleTask {
    void execute();
}

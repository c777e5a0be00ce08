package unnamed;

/**
 * Loads the chosen icon back name from the repository off the main thread (TaskRunnable1 kind 7)
 * and hands it to the asking callback on the main thread (ResultRunnable kind 3).
 */
public final class IconDecoratorLoader {
    public final IconDecoratorRepository repo;

    public IconDecoratorLoader(IconDecoratorRepository repo) {
        this.repo = repo;
    }
}

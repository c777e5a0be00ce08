package unnamed;

/**
 * Reads the icon decorators chosen in the launcher's customisation provider (TaskRunnable2 kind
 * 11) through its repository.
 */
public final class IconDecoratorTask {
    public final IconDecoratorRepository repository;

    public IconDecoratorTask(IconDecoratorRepository repository) {
        this.repository = repository;
    }
}

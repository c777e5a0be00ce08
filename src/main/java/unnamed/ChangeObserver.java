package unnamed;

/**
 * A listener registered with a ModeDispatcher (mode 19) for changes.
 */
public interface ChangeObserver {
}

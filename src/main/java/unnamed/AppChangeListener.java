package unnamed;

/**
 * Registered with the favourite-apps store to hear of installs, removals and launches; the store
 * tells each one through the app drawer (AllAppsContainerView) that implements it.
 */
public interface AppChangeListener {
}

package unnamed;

/**
 * Told the state it should show; TaskRunnable kind 0 hands it the analytics default state.
 */
public interface StateListener {
    void onState(Object state);
}

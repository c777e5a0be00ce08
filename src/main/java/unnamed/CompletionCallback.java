package unnamed;

/**
 * Told when something the user asked for is done; the store's tab strip tells a tab's callback
 * when that tab is tapped.
 */
public interface CompletionCallback {
    void onComplete();
}

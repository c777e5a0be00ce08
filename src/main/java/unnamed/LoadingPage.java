package unnamed;

/**
 * A page that shows loading (0) or its content (1).
 */
public interface LoadingPage {
    void showState(int state);
}

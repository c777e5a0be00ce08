package unnamed;

/**
 * Told whether a change was written.
 */
public interface ResultCallback {
    void onSuccess();

    void onError(Throwable error);
}

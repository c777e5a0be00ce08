package unnamed;

/**
 * Told when a background job ends; status is the job's result text, or null when it failed.
 */
public interface StatusCallback {
    void back(String status);
}

package unnamed;

/**
 * Receives the answer of a request: the response body, or null when the request failed.
 */
public interface BackListener {
    void back(String resultCode);
}

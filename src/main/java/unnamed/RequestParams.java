package unnamed;

/**
 * A web request for AsyncHelper: the address, the body to post (null for a plain GET) and who gets
 * the answer.
 */
public final class RequestParams {
    public String url;
    public String data;
    public BackListener callback;
}

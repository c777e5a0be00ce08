package unnamed;

/**
 * One message of the feedback chat: type 0 is the user's own, type 1 the server's answer, which
 * shows as new until read.
 */
public final class MessageItem {
    public int type;
    public String text;
    public String time;
    public boolean read;
}

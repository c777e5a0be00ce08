package unnamed;

/**
 * A page of the effects panel that previews its choice on the workspace and can put the
 * workspace back as it was.
 */
public interface PreviewResettable {
    /** Puts back what the previews changed; true when something was put back. */
    boolean resetPreviewItem();
}

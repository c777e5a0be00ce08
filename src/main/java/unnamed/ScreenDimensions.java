package unnamed;

/**
 * Screen width that the scrolling layers are clamped to; the scene sets it when it is laid out.
 */
public final class ScreenDimensions {
    public static float width;

    private ScreenDimensions() {
    }
}

package unnamed;

/**
 * Size of the particle scene's screen, in scene units; the scene sets it when it is laid out.
 */
public final class ScreenInfo {
    public static float width;
    public static float height;

    private ScreenInfo() {
    }
}

package unnamed;

/**
 * Photo-frame constants that the crop screen and its save click read.
 */
public final class FrameConstants {
    public static int frameMode;
    public static int frameType;

    private FrameConstants() {
    }
}

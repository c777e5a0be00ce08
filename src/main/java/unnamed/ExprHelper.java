package unnamed;

public final class ExprHelper {
    private ExprHelper() {
    }

    /** A builder holding prefix, the number and suffix, for more to be appended. */
    public static StringBuilder longBuilder(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * One channel of a colour laid over an opaque background: the background channel weighted by
     * its alpha and by what the front colour lets through, plus the front's premultiplied channel.
     */
    public static float blend(float backgroundAlpha, int backgroundChannel, float inverseAlpha, float frontPremultiplied) {
        return backgroundChannel * backgroundAlpha * inverseAlpha + frontPremultiplied;
    }
}

package unnamed;

public final class Preconditions {
    private Preconditions() {
    }

    /** Fails with the given message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}

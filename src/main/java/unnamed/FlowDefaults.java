package unnamed;

public final class FlowDefaults {
    /** The capacity value that asks for the channel's default buffer size. */
    public static final int defaultCapacity = -2;

    private FlowDefaults() {
    }
}

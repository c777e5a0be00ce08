package unnamed;

/**
 * Passes on the upstream values, leaving out each one equal to the value passed just before it.
 */
public final class WrappedFlow implements FlowSource {
    private static final Object NONE = new Object();
    public final FlowSource upstream;

    public WrappedFlow(FlowSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(Action collector, CoroutineScopeLike continuation) {
        Object[] previous = {NONE};
        return upstream.collect(value -> {
            if (previous[0] != NONE && java.util.Objects.equals(previous[0], value)) {
                return UnitObject.INSTANCE;
            }
            previous[0] = value;
            return collector.invoke(value);
        }, continuation);
    }
}

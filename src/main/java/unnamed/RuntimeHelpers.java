package unnamed;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /**
     * The flow with the given buffer: a transforming flow takes the new capacity and policy (and
     * context, unless the mask's bit 1 says the context was left out); other flows are kept.
     */
    public static FlowSource fuse(FlowSource flow, Context2 context, int capacity, OverflowPolicy overflow, int mask) {
        if (!(flow instanceof ChannelFlowImpl)) {
            return flow;
        }
        ChannelFlowImpl channelFlow = (ChannelFlowImpl) flow;
        Context2 newContext = (mask & 1) != 0 || context == null ? channelFlow.context : channelFlow.context.plus(context);
        return new ChannelFlowImpl(channelFlow.transform, channelFlow.upstream, newContext, capacity, overflow);
    }

    /** Rounds half up to the nearest int, as Math.round does. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}

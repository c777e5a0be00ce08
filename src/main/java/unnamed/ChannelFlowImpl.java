package unnamed;

/**
 * The flow of the transform's results for each upstream value, collected with its context,
 * buffer capacity and overflow policy.
 */
public final class ChannelFlowImpl implements FlowSource {
    public final LambdaCollector transform;
    public final FlowSource upstream;
    public final Context2 context;
    public final int capacity;
    public final OverflowPolicy overflow;

    public ChannelFlowImpl(LambdaCollector transform, FlowSource upstream, Context2 context, int capacity, OverflowPolicy overflow) {
        this.transform = transform;
        this.upstream = upstream;
        this.context = context;
        this.capacity = capacity;
        this.overflow = overflow;
    }

    @Override
    public Object collect(Action collector, CoroutineScopeLike continuation) {
        return upstream.collect(value -> transform.emit(collector, value, continuation), continuation);
    }
}

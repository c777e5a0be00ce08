/*
 * Base for channel flows fed by an upstream producer; subclasses supply collectImpl to copy values
 * out of it. When capacity is -3, collect tries to run that copy inside the caller's own
 * coroutine, provided the combined context allows it. Otherwise it falls back to the superclass's
 * buffered channel path. collectTo wraps a send channel in a SuspendingEmitter so the same
 * collectImpl feeds the channel.
 */
package unnamed;

public abstract class ChannelFlowBase extends BufferedChannelFlow {
    public final ValueFlow producer;

    public ChannelFlowBase(ValueFlow producer, Context2 context2, int i, OverflowPolicy overflowPolicy) {
        super(context2, i, overflowPolicy);
        this.producer = producer;
    }

    @Override
    public final Object collect(ValueCollector collector, CoroutineScopeLike continuation) {
        int capacity = this.capacity;
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        // Only capacity -3 may skip the channel; any other value goes straight to super.collect.
        if (capacity == -3) {
            Context2 callerContext = continuation.getContext();
            Context2 intersectedContext;
            // Adds this.context to the caller's context, unless the element check over
            // this.context returns true; in that case mergeContexts combines them.
            if (!(Boolean) this.context.fold(Boolean.FALSE, new ContextElementCheck(0))) {
                intersectedContext = callerContext.plus(this.context);
            } else {
                intersectedContext = ContextMerging.mergeContexts(callerContext, this.context, false);
            }
            // An unchanged caller context means no switch is needed, so values go straight to the
            // collector.
            if (Checks.areEqual(intersectedContext, callerContext)) {
                Object isImpl = collectImpl(collector, continuation);
                return isImpl == coroutineSingletons ? isImpl : UnitObject.INSTANCE;
            }
            EmptyState empty = EmptyState.KEY;
            // Same EmptyState element but a different context: collectImpl runs undispatched in
            // the combined context. The collector is wrapped so emissions return to the caller's
            // context, unless it is already an emitter or a no-op collector.
            if (Checks.areEqual(intersectedContext.get(empty), callerContext.get(empty))) {
                Object flowCollect = BitmapUtil.runUndispatched(intersectedContext, !(collector instanceof SuspendingEmitter) && !(collector instanceof NoOpCollector) ? new ContextSwitchingCollector(collector, continuation.getContext()) : collector, StateFlows.threadContext(intersectedContext), new UndispatchedCollectTask(this, null), continuation);
                return flowCollect == coroutineSingletons ? flowCollect : UnitObject.INSTANCE;
            }
        }
        // A suspension marker is passed through unchanged; any completed result is reported as
        // Unit.
        Object result = super.collect(collector, continuation);
        return result == coroutineSingletons ? result : UnitObject.INSTANCE;
    }

    @Override
    public final Object collectTo(SendChannelScope scope, CoroutineScopeLike continuation) {
        Object collectImpl = collectImpl(new SuspendingEmitter(scope), continuation);
        return collectImpl == SuspendMarker.COROUTINE_SUSPENDED ? collectImpl : UnitObject.INSTANCE;
    }

    public abstract Object collectImpl(ValueCollector collector, CoroutineScopeLike continuation);

    @Override
    public final String toString() {
        return this.producer + " -> " + super.toString();
    }
}

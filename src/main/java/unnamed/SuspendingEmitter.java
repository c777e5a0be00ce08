package unnamed;

public final class SuspendingEmitter implements FlowEmitter
{
    public final ValueSender delegate;

    public SuspendingEmitter(FlowProducer delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final Object emit(Object object, SuspendCallback continuation)
    {
        Object result = delegate.send(object, continuation);
        // Any result other than the suspension marker is replaced by Unit, so callers never see
        // the send result itself.
        return result == SuspendState.COROUTINE_SUSPENDED ? result : UnitObject.INSTANCE;
    }
}

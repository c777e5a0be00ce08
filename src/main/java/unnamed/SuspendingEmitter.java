package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendingEmitter implements FlowCollector
{
    public final SendChannel delegate;

    public SuspendingEmitter(ProducerScope delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final Object emit(Object object, Continuation continuation)
    {
        Object result = delegate.send(object, continuation);
        // Any result other than the suspension marker is replaced by Unit, so callers never see
        // the send result itself.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitObject.INSTANCE;
    }
}

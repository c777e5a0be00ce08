package unnamed;

/**
 * A cold stream of values: collect hands each value to the collector in turn and returns when
 * the stream ends (or the suspension marker when it will finish later).
 */
public interface FlowSource {
    Object collect(Action collector, CoroutineScopeLike continuation);
}

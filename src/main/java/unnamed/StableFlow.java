package unnamed;

/**
 * A flow that never repeats a value twice in a row, so it needs no duplicate filter.
 */
public interface StableFlow extends FlowSource {
}

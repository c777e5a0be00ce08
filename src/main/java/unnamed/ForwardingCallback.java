/*
 * Adapts a TabSelector to IndexCallback by passing each dispatched index unchanged to select.
 */
package unnamed;

public final class ForwardingCallback implements IndexCallback {
    public final TabSelector $context;

    public ForwardingCallback(TabSelector context) {
        this.$context = context;
    }

    @Override
    public final void dispatch(int repeatCount) {
        this.$context.select(repeatCount);
    }
}

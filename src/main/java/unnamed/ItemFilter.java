package unnamed;

/**
 * Kind 1: keeps the items of a list that are set.
 */
public final class ItemFilter implements Action {
    public final int kind;

    public ItemFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return item != null;
    }
}

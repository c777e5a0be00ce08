package unnamed;

/** The sticker editor's layout listener (kind 0: target is the editor); nothing registers it. */
public final class LayoutListener {
    public final Object target;
    public final int kind;

    public LayoutListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}

package unnamed;

/**
 * A state token that R8 merged for several owners; kind tells which. Kind 7: the icon drawing
 * state that the icon shape screen passes along with each icon it shapes.
 */
public final class EmptyState {
    public final int kind;

    public EmptyState(int kind) {
        this.kind = kind;
    }
}

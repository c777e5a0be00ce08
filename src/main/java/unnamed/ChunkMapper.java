package unnamed;

/**
 * The icon preview grid's span lookup (kind 3): every icon takes one of the grid's columns.
 */
public final class ChunkMapper implements Action {
    public final int kind;

    public ChunkMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object position) {
        return 1;
    }
}

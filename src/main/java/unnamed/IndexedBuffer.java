package unnamed;

public final class IndexedBuffer extends LabelBase
{
    public int[] indices;
    public int[] offsets;
    public int state;
    public int mode;
    public int flags;

    public boolean visible;
    public boolean enabled;

    /**
     * The constructor only forwards id, type and str. Every field declared here keeps its Java
     * default.
     */
    public IndexedBuffer(int id, int type, String str)
    {
        super(id, type, str);
    }
}

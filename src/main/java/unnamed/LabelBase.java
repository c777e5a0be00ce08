package unnamed;

/**
 * The base of IndexedBuffer: an entry's id, type and text.
 */
public class LabelBase {
    public final int id;
    public final int type;
    public final String str;

    public LabelBase(int id, int type, String str) {
        this.id = id;
        this.type = type;
        this.str = str;
    }
}

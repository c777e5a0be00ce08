package unnamed;

/** A border type of the RGB light: its picture and its type number. */
public final class BorderTypeItem {
    public int imageRes;
    public int type;
}

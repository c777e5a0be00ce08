package unnamed;

/**
 * What the icon pack picker answers to: the page that opened it and the kind of answer.
 */
public final class IconPackSelectListener {
    public final IconPackFragment fragment;
    public final int kind;

    public IconPackSelectListener(IconPackFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}

package unnamed;

/**
 * Holds the section controller that a callback reports back to.
 */
public final class SectionHolder {
    public final Object controller;

    public SectionHolder(Object controller) {
        this.controller = controller;
    }
}

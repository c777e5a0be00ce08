package unnamed;

/**
 * The screen a section belongs to.
 */
public interface SectionListener {
}

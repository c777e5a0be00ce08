package unnamed;

/**
 * Where a section's options come from.
 */
public interface SectionDataSource {
}

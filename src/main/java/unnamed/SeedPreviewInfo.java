package unnamed;

/** A seed colour option's preview: its primary and secondary colours. */
public final class SeedPreviewInfo implements ColorPreviewInfo {
    public final int primaryColor;
    public final int secondaryColor;

    public SeedPreviewInfo(int primaryColor, int secondaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }
}

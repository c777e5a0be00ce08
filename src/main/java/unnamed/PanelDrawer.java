package unnamed;

/**
 * The listener that CropPhotoActivity hands to its photo panel (kind 18).
 */
public final class PanelDrawer {
    public final int kind;

    public PanelDrawer(int kind) {
        this.kind = kind;
    }
}

package unnamed;

/**
 * An icon shape named in a theme's shape setting.
 */
public enum ShapeItem {
    NONE("none"),
    SQUIRCLE("squircle");

    public final String shapeName;

    ShapeItem(String shapeName) {
        this.shapeName = shapeName;
    }
}

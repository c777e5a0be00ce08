/*
 * Holds path data and a type, parses the data into an Android Path, and builds product parameters
 * from itself.
 */
package unnamed;

import android.graphics.Path;

public final class ShapePath implements PathProvider {
    public final int type;
    public String pathData;

    /**
     * pathData starts as null here, so build fails until it is assigned.
     */
    public ShapePath() {
        this.type = 1;
    }

    public ShapePath(String pathData, int type) {
        this.type = type;
        this.pathData = pathData;
    }

    public ProductParams build() {
        if (this.pathData != null) {
            return new ProductParams(this);
        }
        Preconditions.fail("Product type must be set");
        return null;
    }

    @Override
    public String asPathString() {
        return this.pathData;
    }

    @Override
    public Path getPath() {
        try {
            // Any exception from parsing yields the default shape's path instead.
            return PathParser.parse(this.pathData);
        } catch (Exception e) {
            // unparsable path data falls back to the default shape
            return ShapeType.defaultShape.createPath();
        }
    }

    @Override
    public String toString() {
        // Only type 2 builds its text from "<", the path data and ">"; other types, the default 1
        // included, use Object.toString.
        switch (this.type) {
            case 2:
                return TextUtil.concat(new StringBuilder("<"), this.pathData, '>');
            default:
                return super.toString();
        }
    }
}

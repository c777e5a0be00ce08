package unnamed;

import android.graphics.Path;

/**
 * An icon shape, given by its path data on a 100 x 100 box.
 */
public final class ShapeType {
    /** The shape used when a shape's path data cannot be read: a circle. */
    public static final ShapeType defaultShape = new ShapeType(
            new ShapePath("M50,0 A50,50 0 1,1 50,100 A50,50 0 1,1 50,0 Z", 2));

    public final ShapePath shapeView;

    public ShapeType(ShapePath shapeView) {
        this.shapeView = shapeView;
    }

    public Path createPath() {
        return PathParser.parse(this.shapeView.pathData);
    }
}

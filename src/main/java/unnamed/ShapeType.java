/*
 * Pairs each icon shape with its path data as a ShapePath and turns that data into an android Path
 * through PathParser when asked. Static fields are set up in the order they are written.
 * defaultShape comes first, so the constants below it that copy its pathData find it already set;
 * moving it below them would make those constants fail while the class loads.
 */
package unnamed;

import android.graphics.Path;

/**
 * An icon shape, given by its path data on a 100 x 100 box.
 */
public final class ShapeType {
    /** The shape used when a shape's path data cannot be read: a circle. */
    public static final ShapeType defaultShape = new ShapeType(
            new ShapePath("M50,0 A50,50 0 1,1 50,100 A50,50 0 1,1 50,0 Z", 2));

    // The shapes of the icon editor's shape list. Outlines that the names tell are drawn here;
    // flowers are scalloped rings of 5 to 16 petals; the shapes whose outline nothing tells (amber,
    // stamp, lemon, shape1 to shape15, the pictures) draw the default circle as a placeholder.
    public static final ShapeType NONE = new ShapeType(new ShapePath("M0,0 H100 V100 H0 Z", 2));
    /**
     * Covers the whole box, with the same data as NONE.
     */
    public static final ShapeType SQUARE = new ShapeType(new ShapePath("M0,0 H100 V100 H0 Z", 2));
    /**
     * Corners have radius 8, so each straight edge runs from 8 to 92.
     */
    public static final ShapeType SQUARE_SMALL_CORNER = new ShapeType(new ShapePath("M8,0 H92 A8,8 0 0,1 100,8 V92 A8,8 0 0,1 92,100 H8 A8,8 0 0,1 0,92 V8 A8,8 0 0,1 8,0 Z", 2));
    /**
     * Two arcs of radius 50 run from the top (50,0) to the bottom (50,100) and back, the same
     * circle as defaultShape.
     */
    public static final ShapeType CIRCLE = new ShapeType(new ShapePath("M50,0 A50,50 0 1,1 50,100 A50,50 0 1,1 50,0 Z", 2));
    /**
     * Four cubic curves with control points 10 units from the corners make a shape that fills more
     * of the box than a circle.
     */
    public static final ShapeType SQUIRCLE = new ShapeType(new ShapePath("M50,0 C10,0 0,10 0,50 C0,90 10,100 50,100 C90,100 100,90 100,50 C100,10 90,0 50,0 Z", 2));
    /**
     * Corners have radius 25, leaving straight edges 50 long.
     */
    public static final ShapeType ROUND_SQUARE = new ShapeType(new ShapePath("M25,0 H75 A25,25 0 0,1 100,25 V75 A25,25 0 0,1 75,100 H25 A25,25 0 0,1 0,75 V25 A25,25 0 0,1 25,0 Z", 2));
    /**
     * Corners have radius 18, leaving straight edges 64 long.
     */
    public static final ShapeType ROUND_SQUARE_2 = new ShapeType(new ShapePath("M18,0 H82 A18,18 0 0,1 100,18 V82 A18,18 0 0,1 82,100 H18 A18,18 0 0,1 0,82 V18 A18,18 0 0,1 18,0 Z", 2));
    /**
     * Three corners are arcs of radius 50 and the lower right corner has radius 15. The path goes
     * (50,0) to (100,50), down to y 85, round to (85,100), then left to x 50.
     */
    public static final ShapeType TEARDROP = new ShapeType(new ShapePath("M50,0 A50,50 0 0,1 100,50 V85 A15,15 0 0,1 85,100 H50 A50,50 0 0,1 0,50 A50,50 0 0,1 50,0 Z", 2));
    /**
     * Vertices lie on a radius-50 circle about (50,50) every 60 degrees, with points at the left
     * and right. For example, 50 + 50·sin 60° = 93.3.
     */
    public static final ShapeType HEXAGON = new ShapeType(new ShapePath("M100,50 L75,93.3 L25,93.3 L0,50 L25,6.7 L75,6.7 Z", 2));
    /**
     * Copies the circle string from defaultShape into a new ShapePath. The SHAPE and picture
     * constants below do the same.
     */
    public static final ShapeType AMBER = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType STAMP = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    /**
     * Vertices lie at radius 50, offset 22.5 degrees from the axes: 50 + 50·cos 22.5° = 96.19 and
     * 50 + 50·sin 22.5° = 69.13.
     */
    public static final ShapeType OCTAGON = new ShapeType(new ShapePath("M96.19,69.13 L69.13,96.19 L30.87,96.19 L3.81,69.13 L3.81,30.87 L30.87,3.81 L69.13,3.81 L96.19,30.87 Z", 2));
    public static final ShapeType LEMON = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    /**
     * The same hexagon turned 90 degrees, with points at the top and bottom: 50 ± 43.3 across.
     */
    public static final ShapeType HIVE = new ShapeType(new ShapePath("M50,100 L6.7,75 L6.7,25 L50,0 L93.3,25 L93.3,75 Z", 2));
    /**
     * Five straight edges with vertices at radius 50, starting at the top. For example, 50 +
     * 50·sin 72° = 97.55 and 50 − 50·cos 72° = 34.55.
     */
    public static final ShapeType ROUND_PENTAGON = new ShapeType(new ShapePath("M50,0 L97.55,34.55 L79.39,90.45 L20.61,90.45 L2.45,34.55 Z", 2));
    /**
     * Full width but only 80 tall (y 10 to 90), with corners of radius 20.
     */
    public static final ShapeType ROUND_RECTANGLE = new ShapeType(new ShapePath("M20,10 H80 A20,20 0 0,1 100,30 V70 A20,20 0 0,1 80,90 H20 A20,20 0 0,1 0,70 V30 A20,20 0 0,1 20,10 Z", 2));
    /**
     * The point is at the bottom (50,100), the notch at (50,15), and the two lobes reach y 0.
     */
    public static final ShapeType HEART = new ShapeType(new ShapePath("M50,100 C10,70 0,45 0,30 C0,10 15,0 30,0 C40,0 47,5 50,15 C53,5 60,0 70,0 C85,0 100,10 100,30 C100,45 90,70 50,100 Z", 2));
    /**
     * Outer points lie at radius 50, the same as ROUND_PENTAGON, and inner points at radius 20.
     * For example, (61.76,33.82) is 11.76 and 16.18 from the centre, which is a distance of 20.
     */
    public static final ShapeType STAR = new ShapeType(new ShapePath("M50,0 L61.76,33.82 L97.55,34.55 L69.02,56.18 L79.39,90.45 L50,70 L20.61,90.45 L30.98,56.18 L2.45,34.55 L38.24,33.82 Z", 2));
    public static final ShapeType SHAPE1 = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType SHAPE2 = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType SHAPE3 = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType SHAPE4 = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType SHAPE5 = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType SHAPE6 = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType SHAPE7 = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType SHAPE8 = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType SHAPE9 = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType SHAPE10 = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType SHAPE11 = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType SHAPE12 = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType SHAPE13 = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType SHAPE14 = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType SHAPE15 = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType BUTTERFLY = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType CLOUD = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType FIRE = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType FRIED_EGG = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType MILK = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType MANGO = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType SUGAR = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    public static final ShapeType TOAST = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));
    /**
     * 24 vertices alternate between radius 50 every 30 degrees and radius 40 offset by 15 degrees.
     * For example, (60.35,11.36) is 10.35 and 38.64 from the centre, which is a distance of 40.
     */
    public static final ShapeType STAR_12 = new ShapeType(new ShapePath("M50,0 L60.35,11.36 L75,6.7 L78.28,21.72 L93.3,25 L88.64,39.65 L100,50 L88.64,60.35 L93.3,75 L78.28,78.28 L75,93.3 L60.35,88.64 L50,100 L39.65,88.64 L25,93.3 L21.72,78.28 L6.7,75 L11.36,60.35 L0,50 L11.36,39.65 L6.7,25 L21.72,21.72 L25,6.7 L39.65,11.36 Z", 2));
    /**
     * Petal ends lie on a radius-38 circle about (50,50). Each arc's radius is 1.05 × 38 ×
     * sin(180°/n) for n petals. Here n is 4: 1.05 × 26.87 = 28.21.
     */
    public static final ShapeType FOUR_LEAF = new ShapeType(new ShapePath("M50,12 A28.21,28.21 0 0,1 88,50 A28.21,28.21 0 0,1 50,88 A28.21,28.21 0 0,1 12,50 A28.21,28.21 0 0,1 50,12 Z", 2));
    /**
     * n is 5: 1.05 × 38 × sin 36° = 23.45. The second end is (50 + 38·sin 72°, 50 − 38·cos 72°) =
     * (86.14, 38.26). Each later flower adds one petal, up to 16 in FLOWER_12 (arc radius 7.78).
     */
    public static final ShapeType FLOWER_1 = new ShapeType(new ShapePath("M50,12 A23.45,23.45 0 0,1 86.14,38.26 A23.45,23.45 0 0,1 72.34,80.74 A23.45,23.45 0 0,1 27.66,80.74 A23.45,23.45 0 0,1 13.86,38.26 A23.45,23.45 0 0,1 50,12 Z", 2));
    public static final ShapeType FLOWER_2 = new ShapeType(new ShapePath("M50,12 A19.95,19.95 0 0,1 82.91,31 A19.95,19.95 0 0,1 82.91,69 A19.95,19.95 0 0,1 50,88 A19.95,19.95 0 0,1 17.09,69 A19.95,19.95 0 0,1 17.09,31 A19.95,19.95 0 0,1 50,12 Z", 2));
    public static final ShapeType FLOWER_3 = new ShapeType(new ShapePath("M50,12 A17.31,17.31 0 0,1 79.71,26.31 A17.31,17.31 0 0,1 87.05,58.46 A17.31,17.31 0 0,1 66.49,84.24 A17.31,17.31 0 0,1 33.51,84.24 A17.31,17.31 0 0,1 12.95,58.46 A17.31,17.31 0 0,1 20.29,26.31 A17.31,17.31 0 0,1 50,12 Z", 2));
    public static final ShapeType FLOWER_4 = new ShapeType(new ShapePath("M50,12 A15.27,15.27 0 0,1 76.87,23.13 A15.27,15.27 0 0,1 88,50 A15.27,15.27 0 0,1 76.87,76.87 A15.27,15.27 0 0,1 50,88 A15.27,15.27 0 0,1 23.13,76.87 A15.27,15.27 0 0,1 12,50 A15.27,15.27 0 0,1 23.13,23.13 A15.27,15.27 0 0,1 50,12 Z", 2));
    public static final ShapeType FLOWER_5 = new ShapeType(new ShapePath("M50,12 A13.65,13.65 0 0,1 74.43,20.89 A13.65,13.65 0 0,1 87.42,43.4 A13.65,13.65 0 0,1 82.91,69 A13.65,13.65 0 0,1 63,85.71 A13.65,13.65 0 0,1 37,85.71 A13.65,13.65 0 0,1 17.09,69 A13.65,13.65 0 0,1 12.58,43.4 A13.65,13.65 0 0,1 25.57,20.89 A13.65,13.65 0 0,1 50,12 Z", 2));
    public static final ShapeType FLOWER_6 = new ShapeType(new ShapePath("M50,12 A12.33,12.33 0 0,1 72.34,19.26 A12.33,12.33 0 0,1 86.14,38.26 A12.33,12.33 0 0,1 86.14,61.74 A12.33,12.33 0 0,1 72.34,80.74 A12.33,12.33 0 0,1 50,88 A12.33,12.33 0 0,1 27.66,80.74 A12.33,12.33 0 0,1 13.86,61.74 A12.33,12.33 0 0,1 13.86,38.26 A12.33,12.33 0 0,1 27.66,19.26 A12.33,12.33 0 0,1 50,12 Z", 2));
    public static final ShapeType FLOWER_7 = new ShapeType(new ShapePath("M50,12 A11.24,11.24 0 0,1 70.54,18.03 A11.24,11.24 0 0,1 84.57,34.21 A11.24,11.24 0 0,1 87.61,55.41 A11.24,11.24 0 0,1 78.72,74.88 A11.24,11.24 0 0,1 60.71,86.46 A11.24,11.24 0 0,1 39.29,86.46 A11.24,11.24 0 0,1 21.28,74.88 A11.24,11.24 0 0,1 12.39,55.41 A11.24,11.24 0 0,1 15.43,34.21 A11.24,11.24 0 0,1 29.46,18.03 A11.24,11.24 0 0,1 50,12 Z", 2));
    public static final ShapeType FLOWER_8 = new ShapeType(new ShapePath("M50,12 A10.33,10.33 0 0,1 69,17.09 A10.33,10.33 0 0,1 82.91,31 A10.33,10.33 0 0,1 88,50 A10.33,10.33 0 0,1 82.91,69 A10.33,10.33 0 0,1 69,82.91 A10.33,10.33 0 0,1 50,88 A10.33,10.33 0 0,1 31,82.91 A10.33,10.33 0 0,1 17.09,69 A10.33,10.33 0 0,1 12,50 A10.33,10.33 0 0,1 17.09,31 A10.33,10.33 0 0,1 31,17.09 A10.33,10.33 0 0,1 50,12 Z", 2));
    public static final ShapeType FLOWER_9 = new ShapeType(new ShapePath("M50,12 A9.55,9.55 0 0,1 67.66,16.35 A9.55,9.55 0 0,1 81.27,28.41 A9.55,9.55 0 0,1 87.72,45.42 A9.55,9.55 0 0,1 85.53,63.47 A9.55,9.55 0 0,1 75.2,78.44 A9.55,9.55 0 0,1 59.09,86.9 A9.55,9.55 0 0,1 40.91,86.9 A9.55,9.55 0 0,1 24.8,78.44 A9.55,9.55 0 0,1 14.47,63.47 A9.55,9.55 0 0,1 12.28,45.42 A9.55,9.55 0 0,1 18.73,28.41 A9.55,9.55 0 0,1 32.34,16.35 A9.55,9.55 0 0,1 50,12 Z", 2));
    public static final ShapeType FLOWER_10 = new ShapeType(new ShapePath("M50,12 A8.88,8.88 0 0,1 66.49,15.76 A8.88,8.88 0 0,1 79.71,26.31 A8.88,8.88 0 0,1 87.05,41.54 A8.88,8.88 0 0,1 87.05,58.46 A8.88,8.88 0 0,1 79.71,73.69 A8.88,8.88 0 0,1 66.49,84.24 A8.88,8.88 0 0,1 50,88 A8.88,8.88 0 0,1 33.51,84.24 A8.88,8.88 0 0,1 20.29,73.69 A8.88,8.88 0 0,1 12.95,58.46 A8.88,8.88 0 0,1 12.95,41.54 A8.88,8.88 0 0,1 20.29,26.31 A8.88,8.88 0 0,1 33.51,15.76 A8.88,8.88 0 0,1 50,12 Z", 2));
    public static final ShapeType FLOWER_11 = new ShapeType(new ShapePath("M50,12 A8.3,8.3 0 0,1 65.46,15.29 A8.3,8.3 0 0,1 78.24,24.57 A8.3,8.3 0 0,1 86.14,38.26 A8.3,8.3 0 0,1 87.79,53.97 A8.3,8.3 0 0,1 82.91,69 A8.3,8.3 0 0,1 72.34,80.74 A8.3,8.3 0 0,1 57.9,87.17 A8.3,8.3 0 0,1 42.1,87.17 A8.3,8.3 0 0,1 27.66,80.74 A8.3,8.3 0 0,1 17.09,69 A8.3,8.3 0 0,1 12.21,53.97 A8.3,8.3 0 0,1 13.86,38.26 A8.3,8.3 0 0,1 21.76,24.57 A8.3,8.3 0 0,1 34.54,15.29 A8.3,8.3 0 0,1 50,12 Z", 2));
    public static final ShapeType FLOWER_12 = new ShapeType(new ShapePath("M50,12 A7.78,7.78 0 0,1 64.54,14.89 A7.78,7.78 0 0,1 76.87,23.13 A7.78,7.78 0 0,1 85.11,35.46 A7.78,7.78 0 0,1 88,50 A7.78,7.78 0 0,1 85.11,64.54 A7.78,7.78 0 0,1 76.87,76.87 A7.78,7.78 0 0,1 64.54,85.11 A7.78,7.78 0 0,1 50,88 A7.78,7.78 0 0,1 35.46,85.11 A7.78,7.78 0 0,1 23.13,76.87 A7.78,7.78 0 0,1 14.89,64.54 A7.78,7.78 0 0,1 12,50 A7.78,7.78 0 0,1 14.89,35.46 A7.78,7.78 0 0,1 23.13,23.13 A7.78,7.78 0 0,1 35.46,14.89 A7.78,7.78 0 0,1 50,12 Z", 2));
    public static final ShapeType APPLE = new ShapeType(new ShapePath(defaultShape.shapeView.pathData, 2));

    /**
     * Every constant passes 2 as the ShapePath's second argument.
     */
    public final ShapePath shapeView;

    public ShapeType(ShapePath shapeView) {
        this.shapeView = shapeView;
    }

    /**
     * Parses pathData again on every call; nothing is cached.
     */
    public Path createPath() {
        return PathParser.parse(this.shapeView.pathData);
    }
}

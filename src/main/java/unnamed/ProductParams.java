package unnamed;

/**
 * The built form of a ShapePath.
 */
public final class ProductParams {
    public final ShapePath shape;

    public ProductParams(ShapePath shape) {
        this.shape = shape;
    }
}

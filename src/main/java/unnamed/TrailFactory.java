package unnamed;

/**
 * Makes the particles of the trail effect (leaves4), typeNumbers[type] of each type, along its
 * trail path.
 */
public final class TrailFactory extends MiscUtils {
    public TrailPath path;

    @Override
    public AnimatorBase createFilter(int[] textures, int[] sizes, int[] heights, int type, int[] textureIndexes) {
        return new RotatingTileEffect(textures, sizes, heights, type, textureIndexes, false);
    }
}

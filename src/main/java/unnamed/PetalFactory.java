package unnamed;

/**
 * Makes the particles of the petals effects, typeNumbers[type] of each type: the particles of the
 * factory-made kind, which read their type as their phase. kind is the effect it was made for.
 */
public final class PetalFactory extends MiscUtils {
    public final int kind;

    public PetalFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public AnimatorBase createFilter(int[] textures, int[] sizes, int[] heights, int type, int[] textureIndexes) {
        return new AnimatedParticle(textures, sizes, heights, type, textureIndexes, false);
    }
}

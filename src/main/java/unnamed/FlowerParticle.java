package unnamed;

/** One particle of its resource effect; the effect sets which variant it is. */
public final class FlowerParticle extends AnimatorBase {
    public boolean variant;

    public FlowerParticle(int[] textures, int[] sizes, int[] heights) {
        super(textures, sizes, heights);
    }
}

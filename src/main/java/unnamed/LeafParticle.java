package unnamed;

/** One particle of its resource effect; the effect sets which variant it is. */
public final class LeafParticle extends AnimatorBase {
    public boolean variant;

    public LeafParticle(int[] textures, int[] sizes, int[] heights) {
        super(textures, sizes, heights);
    }
}

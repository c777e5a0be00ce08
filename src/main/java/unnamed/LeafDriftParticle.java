package unnamed;

/** One particle of its resource effect. */
public final class LeafDriftParticle extends AnimatorBase {

    public LeafDriftParticle(int[] textures, int[] sizes, int[] heights) {
        super(textures, sizes, heights);
    }
}

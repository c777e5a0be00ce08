package unnamed;

/** One particle of its resource effect. */
public final class ShowerParticle extends AnimatorBase {

    public ShowerParticle(int[] textures, int[] sizes, int[] heights) {
        super(textures, sizes, heights);
    }
}

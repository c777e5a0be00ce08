package unnamed;

/** One particle of its resource effect. */
public final class CherryTreeParticle extends AnimatorBase {

    public CherryTreeParticle(int[] textures, int[] sizes, int[] heights) {
        super(textures, sizes, heights);
    }
}

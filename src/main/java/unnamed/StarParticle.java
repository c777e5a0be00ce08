package unnamed;

/** One particle of its resource effect. */
public final class StarParticle extends AnimatorBase {

    public StarParticle(int[] textures, int[] sizes, int[] heights) {
        super(textures, sizes, heights);
    }
}

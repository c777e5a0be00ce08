package unnamed;

/** One particle of its resource effect. */
public final class LotusLampParticle extends AnimatorBase {

    public LotusLampParticle(int[] textures, int[] sizes, int[] heights) {
        super(textures, sizes, heights);
    }
}

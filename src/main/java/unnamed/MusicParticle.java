package unnamed;

/** One particle of its resource effect. */
public final class MusicParticle extends AnimatorBase {

    public MusicParticle(int[] textures, int[] sizes, int[] heights) {
        super(textures, sizes, heights);
    }
}

package unnamed;

/** One particle of a resource effect; variant is the kind of the effect that made it. */
public final class SpriteParticle extends AnimatorBase {
    public final int variant;

    public SpriteParticle(int variant, int[] textures, int[] sizes, int[] heights) {
        super(textures, sizes, heights);
        this.variant = variant;
    }
}

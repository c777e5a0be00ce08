package unnamed;

/** One particle of a resource effect; variant is the kind of the effect that made it. */
public final class SnowflakeParticle extends AnimatorBase {
    public final int variant;

    public SnowflakeParticle(int variant, int[] textures, int[] sizes, int[] heights) {
        super(textures, sizes, heights);
        this.variant = variant;
    }
}

package unnamed;

/**
 * A heart of the "fly in love" effect: a leader (anchored to the first leader after the first)
 * or one of its seven followers, by its index.
 */
public final class LoveFlyParticle extends AnimatorBase {
    public LoveFlyParticle anchor;
    public LoveFlyParticle leader;
    public int index;

    public LoveFlyParticle(int[] textures, int[] sizes, int[] heights) {
        super(textures, sizes, heights);
    }
}

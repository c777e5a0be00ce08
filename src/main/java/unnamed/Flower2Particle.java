package unnamed;

/** One particle of its resource effect. */
public final class Flower2Particle extends AnimatorBase {

    public Flower2Particle(int[] textures, int[] sizes, int[] heights) {
        super(textures, sizes, heights);
    }
}

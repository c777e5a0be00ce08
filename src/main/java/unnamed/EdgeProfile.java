package unnamed;

/** The scores of one reference outline, a slot for each position along a size-wide square. */
public final class EdgeProfile {
    public final float[] scores;

    public EdgeProfile(int size) {
        this.scores = new float[size];
    }

    public void put(float score, int index) {
        scores[index] = score;
    }
}

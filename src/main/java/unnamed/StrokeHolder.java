package unnamed;

/** Holds the stroke task its runnable works on. */
public final class StrokeHolder {
    public final StrokeTask task;

    public StrokeHolder(StrokeTask task) {
        this.task = task;
    }
}

package unnamed;

/**
 * A collector that takes every value and does nothing with it, for collecting a flow only for
 * its side effects.
 */
public class NoOpCollector implements Action {
    public static final NoOpCollector instance = new NoOpCollector();

    @Override
    public Object invoke(Object value) {
        return UnitObject.INSTANCE;
    }
}

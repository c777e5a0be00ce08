package unnamed;

/**
 * A constant that stands for the value it is made with; SettingsConstants keeps three.
 */
public final class ConstantValue {
    public final Object value;

    public ConstantValue(Object value) {
        this.value = value;
    }
}

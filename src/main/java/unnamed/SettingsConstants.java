/*
 * Holds three shared ConstantValue instances, for Integer 4, NullMarker.INSTANCE and Boolean.TRUE,
 * created once when the class initializes.
 */
package unnamed;

public abstract class SettingsConstants {
    public static final ConstantValue integerFour;
    public static final ConstantValue nullValue;

    static {
        integerFour = new ConstantValue(Integer.valueOf(4));
        nullValue = new ConstantValue(NullMarker.INSTANCE);
        trueValue = new ConstantValue(Boolean.TRUE);
    }

    public static final ConstantValue trueValue;
}

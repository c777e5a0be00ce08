package unnamed;

/**
 * Invoking with a Throwable cancels the receiver with it and returns the Unit value. The receiver
 * must be a ContinuationBase.
 */
public final class ThrowableReference extends FunctionReferenceBase implements UnaryFunction {
    public ThrowableReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        ((ContinuationBase) this.receiver).cancel((Throwable) obj);
        return UnitValue.INSTANCE;
    }
}

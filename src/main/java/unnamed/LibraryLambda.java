package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * R8 merged some served libraries' own lambdas into this program's dispatchers. The served
 * libraries keep those lambdas as their own private methods; this calls one of them by name.
 */
public final class LibraryLambda {

    private LibraryLambda() {
    }

    public static Object call(Class<?> owner, String name, Class<?>[] types, Object receiver, Object... args) {
        try {
            Method step = owner.getDeclaredMethod(name, types);
            step.setAccessible(true);
            return step.invoke(receiver, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a served library's own private field, for a merged lambda that reads it. */
    public static Object field(Class<?> owner, String name, Object receiver) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(receiver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

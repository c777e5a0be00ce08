package unnamed;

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
}

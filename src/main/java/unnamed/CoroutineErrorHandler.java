package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Handles an exception that a coroutine did not catch.
 */
public interface CoroutineErrorHandler {
    void handleException(Throwable exception) throws IllegalAccessException, InvocationTargetException;
}

package unnamed;

/**
 * Thread-local state that a coroutine's context installs on the thread it runs on. The contexts
 * here hold no element that installs any, so there is never a value to set or restore.
 */
public final class StateFlows {
    /** Returned by enterContext when nothing was installed, so exitContext has nothing to undo. */
    public static final Object noElements = new Object();

    private StateFlows() {
    }

    /** How many thread-local elements the context holds. */
    public static Object countElements(Context2 context) {
        return 0;
    }

    /** Installs the context's thread-local values and returns the ones they replace. */
    public static Object enterContext(Context2 context, Object countOrElement) {
        if (countOrElement == null) {
            countOrElement = countElements(context);
        }
        if (countOrElement instanceof Integer && (Integer) countOrElement == 0) {
            return noElements;
        }
        throw new IllegalStateException("No thread-local context element is known: " + countOrElement);
    }

    /** Puts back the values enterContext replaced. */
    public static void exitContext(Context2 context, Object oldValue) {
        if (oldValue == noElements) {
            return;
        }
        throw new IllegalStateException("No thread-local context element is known: " + oldValue);
    }
}

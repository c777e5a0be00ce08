package unnamed;

public final class Contexts {
    /**
     * The context with no elements: nothing is found in it, and adding a context gives that
     * context.
     */
    public static final Context2 empty = new Context2() {
        @Override
        public ContextElement get(ContextKey key) {
            return null;
        }

        @Override
        public Object fold(Object initial, Operation operation) {
            return initial;
        }

        @Override
        public Context2 plus(Context2 context) {
            return context;
        }

        @Override
        public Context2 minusKey(ContextKey key) {
            return this;
        }

        @Override
        public String toString() {
            return "EmptyCoroutineContext";
        }
    };

    private Contexts() {
    }
}

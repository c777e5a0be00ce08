package unnamed;

public final class ArityChecks {
    private ArityChecks() {
    }

    /**
     * Only two-argument functions are Operations, so any other arity is a fault of the caller.
     */
    public static void check(int arity, Object function) {
        if (arity == 2 && function instanceof Operation) {
            return;
        }
        if (arity == 1 && function instanceof Action) {
            return;
        }
        throw new ClassCastException(function.getClass().getName() + " cannot be cast to a function of arity " + arity);
    }
}

package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Keeps a callback to run later (TaskRunnable3 kind 9 runs it when it is set).
 */
public final class CallbackHolder {
    public Function0 callback;
}

package unnamed;

import com.zenroro.launcher.locker.LockPatternView;

/**
 * Checks the patterns drawn on a LockPatternView against the stored password (in the form
 * ChooseLockPattern.getNumericPwd gives) and tells the listener whether they unlock.
 */
public final class PatternUnlockHelper {
    public interface Listener {
        void onUnlocked();

        void onWrongPattern();
    }

    public final LockPatternView patternView;
    public final String password;
    public final Listener listener;
    /** Wipes a wrong pattern off the view once it has been shown long enough. */
    public final Runnable clearRunnable;

    public PatternUnlockHelper(LockPatternView patternView, String password, Listener listener) {
        this.patternView = patternView;
        this.password = password;
        this.listener = listener;
        this.clearRunnable = patternView::clearPattern;
    }
}

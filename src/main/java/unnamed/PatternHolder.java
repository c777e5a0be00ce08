package unnamed;

import com.zenroro.launcher.locker.LockPatternView;

/** Holds the pattern view that its runnable clears. */
public final class PatternHolder {
    public final LockPatternView patternView;

    public PatternHolder(LockPatternView patternView) {
        this.patternView = patternView;
    }
}

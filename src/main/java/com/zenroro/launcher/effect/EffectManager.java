package com.zenroro.launcher.effect;

/**
 * The page transitions by index, in the order of the transition effect setting's values:
 * 0 Standard, 1 Accordian.
 */
public final class EffectManager {
    private static EffectManager sInstance;

    private final IEffect[] mEffects = {new StandardEffect(), new AccordianEffect()};

    private EffectManager() {
    }

    public static synchronized EffectManager getInstance() {
        if (sInstance == null) {
            sInstance = new EffectManager();
        }
        return sInstance;
    }

    /** The effect at the index, or null when there is none. */
    public IEffect getEffect(int index) {
        return index >= 0 && index < mEffects.length ? mEffects[index] : null;
    }
}

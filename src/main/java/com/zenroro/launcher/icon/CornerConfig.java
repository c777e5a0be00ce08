package com.zenroro.launcher.icon;

/**
 * A rounded-corner setting: its strength and the kind of corner; stored as "strength:cornerType".
 */
public final class CornerConfig {
    private final float strength;
    private final int cornerType;

    public CornerConfig(float strength, int cornerType) {
        this.strength = strength;
        this.cornerType = cornerType;
    }

    public float getStrength() {
        return strength;
    }

    public int getCornerType() {
        return cornerType;
    }
}

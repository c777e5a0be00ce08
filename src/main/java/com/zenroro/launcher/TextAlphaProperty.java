/*
 * Animator property for a BubbleTextView's label alpha. get reads the alpha currently drawn, and
 * set applies a new alpha to the stored base color through setTextAlpha, so fading never loses the
 * original color.
 */
package com.zenroro.launcher;

import android.graphics.Color;
import android.util.Property;

final class TextAlphaProperty extends Property {
    @Override
    public final Object get(Object object) {
        BubbleTextView bubbleTextView = (BubbleTextView) object;
        Property<BubbleTextView, Integer> property = BubbleTextView.TEXT_ALPHA_PROPERTY;
        return Color.alpha(bubbleTextView.getCurrentTextColor());
    }

    @Override
    public final void set(Object object, Object value) {
        BubbleTextView.setTextAlpha((BubbleTextView) object, (Integer) value);
    }

    public TextAlphaProperty(Class type, String name) {
        super(type, name);
    }
}

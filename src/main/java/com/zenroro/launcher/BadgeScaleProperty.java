/*
 * Lets an animator drive a BubbleTextView's badge scale through its static getBadgeScale and
 * setBadgeScale helpers.
 */
package com.zenroro.launcher;

import android.util.Property;

/**
 * Badge scale property; set invalidates so every animation frame redraws the badge.
 */
final class BadgeScaleProperty extends Property {
    @Override
    public final Object get(Object object) {
        return BubbleTextView.getBadgeScale((BubbleTextView) object);
    }

    @Override
    public final void set(Object object, Object value) {
        BubbleTextView bubbleTextView = (BubbleTextView) object;
        // The value arrives boxed, so the animator must supply Float values; any other type fails
        // the cast.
        BubbleTextView.setBadgeScale(bubbleTextView, ((Float) value));
        bubbleTextView.invalidate();
    }

    public BadgeScaleProperty(Class type, String name) {
        super(type, name);
    }
}

/*
 * Holds one LongClickListener instance in a public, mutable static field.
 */
package com.zenroro.launcher.touch;

import l3.LongClickListener;

public final class ItemLongClickListener {
    public static LongClickListener INSTANCE_WORKSPACE = new LongClickListener();
}

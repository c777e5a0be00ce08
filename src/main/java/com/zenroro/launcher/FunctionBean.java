package com.zenroro.launcher;

/**
 * The key is what gets broadcast; the title is display text.
 */
final class FunctionBean {
    final String key;
    final int drawable;
    final String title;

    public FunctionBean(String key, String title, int drawable) {
        this.key = key;
        this.title = title;
        this.drawable = drawable;
    }
}

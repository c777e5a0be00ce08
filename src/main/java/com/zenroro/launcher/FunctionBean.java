package com.zenroro.launcher;

/**
 * The key is what gets broadcast; the title is display text; the host names what the function's
 * home-screen item opens (its intent is package://host/).
 */
final class FunctionBean {
    final String key;
    final int drawable;
    final String title;
    final String host;

    public FunctionBean(String key, String title, int drawable, String host) {
        this.key = key;
        this.title = title;
        this.drawable = drawable;
        this.host = host;
    }
}

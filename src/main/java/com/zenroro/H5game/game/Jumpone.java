/*
 * Activity for one H5 game: after the base class's onCreate, the helper preloads two files and
 * gets its allowed host entries, the inherited cacheMode is set to the cache value, a
 * ModeDispatcher with code 12 is registered under "jumpone", and the page is loaded.
 */
package com.zenroro.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.zenroro.H5game.H5GameBrowser;

import unnamed.BorderSelectListener;
import unnamed.ModeDispatcher;

public class Jumpone extends H5GameBrowser {
    public final static int defaultCode = 0;
    public final String gameUrl = "https://cdn.example/h5-game/jumpone/index.html";
    public WebView webView;
    public final BorderSelectListener gameHelper = new BorderSelectListener(this, defaultCode | 11);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = contentView;
        gameHelper.preloadResources(this, new String[]{"icons.png", "favicon.ico"});
        gameHelper.setAllowedHosts(new String[]{"http://www.900m.net", "google", "jumpone", "piwik"});
        // Nail and Tower set the online value instead, and the remaining game activities leave
        // cacheMode as inherited.
        cacheMode = "Cachemode_Cache";

        gameHelper.register("jumpone", new ModeDispatcher((Object) this, 12));
        webView.loadUrl(gameUrl);
    }
}

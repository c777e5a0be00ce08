/*
 * Activity for one H5 game: after the base class's onCreate, the helper preloads one audio file
 * and gets its allowed host entries, a ModeDispatcher with code 17 is registered under "plane",
 * and the game page is loaded.
 */
package com.zenroro.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.zenroro.H5game.H5GameBrowser;

import unnamed.BorderSelectListener;
import unnamed.ModeDispatcher;

public class Plane extends H5GameBrowser {
    public final static int defaultCode = 0;
    public final String gameUrl = "https://cdn.example/h5-game/plane/index.html";
    public WebView webView;
    public final BorderSelectListener gameHelper = new BorderSelectListener(this, defaultCode | 11);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = contentView;
        gameHelper.preloadResources(this, new String[]{"ao.ogg"});
        gameHelper.setAllowedHosts(new String[]{"http://www.900m.net", "google", "plane", "piwik"});

        // Same dispatcher type as Jumpone and Tacit, told apart only by its code.
        gameHelper.register("plane", new ModeDispatcher((Object) this, 17));
        webView.loadUrl(gameUrl);
    }
}

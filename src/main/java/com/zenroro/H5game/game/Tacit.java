/*
 * Activity for one H5 game: after the base class's onCreate, the helper preloads one JSON file and
 * gets its allowed host entries, a ModeDispatcher with code 21 is registered under "tacit", and
 * the game page is loaded.
 */
package com.zenroro.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.zenroro.H5game.H5GameBrowser;

import unnamed.BorderSelectListener;
import unnamed.ModeDispatcher;

public class Tacit extends H5GameBrowser {
    public final static int defaultCode = 0;
    public final String gameUrl = "https://cdn.example/h5-game/tacit/index.html";
    public WebView webView;
    public final BorderSelectListener gameHelper = new BorderSelectListener(this, defaultCode | 11);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = contentView;
        // The only preload entry here is a level data file rather than an image or icon.
        gameHelper.preloadResources(this, new String[]{"level1.json"});
        gameHelper.setAllowedHosts(new String[]{"www.900m.net", "google", "tacit", "piwik"});

        gameHelper.register("tacit", new ModeDispatcher((Object) this, 21));
        webView.loadUrl(gameUrl);
    }
}

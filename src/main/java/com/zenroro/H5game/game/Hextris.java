/*
 * Activity for one H5 game: after the base class's onCreate, the helper preloads four entries and
 * gets its allowed host entries, a TaggedDispatcher with code 13 is registered under "hextris",
 * and the game page is loaded last.
 */
package com.zenroro.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.zenroro.H5game.H5GameBrowser;

import unnamed.BorderSelectListener;
import unnamed.TaggedDispatcher;

public class Hextris extends H5GameBrowser {
    public final static int defaultCode = 0;
    public final String gameUrl = "https://cdn.example/h5-game/hextris/index.html";
    public WebView webView;
    public final BorderSelectListener gameHelper = new BorderSelectListener(this, defaultCode | 11);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = contentView;
        gameHelper.preloadResources(this, new String[]{"favicon.ico", "piwik", "a.js", "Exo+2"});
        // The host list holds more than host names; favicon.ico appears both here and in the
        // preload list above.
        gameHelper.setAllowedHosts(new String[]{"www.900m.net", "54.183.184.126", "favicon.ico", "piwik",
                "hextris", "google"});

        gameHelper.register("hextris", new TaggedDispatcher((Object) this, 13));
        webView.loadUrl(gameUrl);
    }
}

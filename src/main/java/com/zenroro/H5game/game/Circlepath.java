/*
 * Activity for one H5 game: after the base class's onCreate, it gives its helper a list of allowed
 * host entries, registers a second BorderSelectListener under the name "circlepath", and then
 * loads the game page into the inherited web view.
 */
package com.zenroro.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.zenroro.H5game.H5GameBrowser;

import unnamed.BorderSelectListener;

public class Circlepath extends H5GameBrowser {
    public final static int defaultCode = 0;
    public final String gameUrl = "https://cdn.example/h5-game/circlepath/index.html";
    public WebView webView;
    /**
     * defaultCode is 0, so the code passed here is 0 | 11 = 11.
     */
    public final BorderSelectListener gameHelper = new BorderSelectListener(this, defaultCode | 11);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the inherited contentView only after super.onCreate has run, so later lines use
        // whatever the base class set up there.
        webView = contentView;
        gameHelper.setAllowedHosts(new String[]{"https://cdn.example",
                "google", "piwik"});

        gameHelper.register("circlepath", new BorderSelectListener(this, 4));
        webView.loadUrl(gameUrl);
    }
}

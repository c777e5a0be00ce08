/*
 * Activity for one H5 game: after the base class's onCreate, the helper preloads favicon.ico and
 * gets its allowed host entries, a TaggedDispatcher is registered under "flappybird", and only
 * then is the game page loaded.
 */
package com.zenroro.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.zenroro.H5game.H5GameBrowser;

import unnamed.BorderSelectListener;
import unnamed.TaggedDispatcher;

public class Flappybird extends H5GameBrowser {
    public final static int defaultCode = 0;
    public final String gameUrl = "https://cdn.example/h5-game/flappybird/index.html";
    public WebView webView;
    /**
     * With defaultCode at 0, 0 | 11 gives 11 as the helper's code.
     */
    public final BorderSelectListener gameHelper = new BorderSelectListener(this, defaultCode | 11);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = contentView;
        gameHelper.preloadResources(this, new String[]{"favicon.ico"});
        gameHelper.setAllowedHosts(new String[]{"www.900m.net", "google", "flappybird", "piwik"});

        gameHelper.register("flappybird", new TaggedDispatcher((Object) this, 11));
        webView.loadUrl(gameUrl);
    }
}

/*
 * Activity for one H5 game: after the base class's onCreate, the helper preloads two files and
 * gets its allowed host entries, cacheMode is set to the online value, a ProgressListener is
 * registered under "nail", and the game page is loaded.
 */
package com.zenroro.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.zenroro.H5game.H5GameBrowser;

import unnamed.BorderSelectListener;
import unnamed.ProgressListener;

public class Nail extends H5GameBrowser {
    public final static int defaultCode = 0;
    public final String gameUrl = "https://cdn.example/h5-game/nail/index.html";
    public WebView webView;
    public final BorderSelectListener gameHelper = new BorderSelectListener(this, defaultCode | 11);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = contentView;
        gameHelper.preloadResources(this, new String[]{"bird.png", "favicon.ico"});
        gameHelper.setAllowedHosts(new String[]{"http://www.900m.net", "google", "nail", "piwik"});
        cacheMode = "Cachemode_Online";

        // Unlike the other game activities, the registered object gets only a code (27) and no
        // reference to this activity.
        gameHelper.register("nail", new ProgressListener(27));
        webView.loadUrl(gameUrl);
    }
}

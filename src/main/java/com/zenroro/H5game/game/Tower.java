/*
 * Activity for one H5 game that keeps no helper: it writes the inherited host filter fields, cache
 * mode, callback and game name directly, and then loads the game page.
 */
package com.zenroro.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.zenroro.H5game.H5GameBrowser;

import unnamed.BorderSelectListener;

public class Tower extends H5GameBrowser {
    public final static int defaultCode = 0;
    public WebView webView;
    public final String gameUrl = "https://cdn.example/h5-game/tower/index.html";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = contentView;

        // The filter is switched on before its list is assigned; both are set before the page load
        // below.
        hostFilterEnabled = true;
        hostFilters = new String[]{"www.900m.net", "tower", "favicon.ico", "piwik"};
        cacheMode = "Cachemode_Online";
        // defaultCode is 0, so the callback's code is 0 | 24 = 24.
        this.callback = new BorderSelectListener(this, defaultCode | 24);
        this.gameName = "tower";

        webView.loadUrl(gameUrl);
    }
}

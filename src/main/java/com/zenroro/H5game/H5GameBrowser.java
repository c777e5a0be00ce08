package com.zenroro.H5game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenroro.H5game.view.H5GameWebView;

import java.io.ByteArrayInputStream;

/**
 * Base of the H5 games: a full-screen game WebView. A game sets its host filter, cache mode and
 * page callback in its own onCreate, after super.onCreate, and then loads its page; they take
 * effect in onPostCreate.
 */
public class H5GameBrowser extends Activity {
    public WebView contentView;
    /** "Cachemode_Cache" prefers the WebView cache, "Cachemode_Online" always asks the network. */
    public String cacheMode;
    public boolean hostFilterEnabled;
    /** With the filter on, only URLs that contain one of these strings (or a preloaded name) load. */
    public String[] hostFilters;
    /** Plain file names that the page may always fetch, whatever the host filter says. */
    public String[] preloadNames;
    /** Exposed to the page's script under gameName. */
    public Object callback;
    public String gameName;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = new H5GameWebView(this, null);
        WebSettings settings = contentView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        contentView.setWebViewClient(new GameClient());
        setContentView(contentView);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if ("Cachemode_Cache".equals(cacheMode)) {
            contentView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else if ("Cachemode_Online".equals(cacheMode)) {
            contentView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        if (callback != null && gameName != null) {
            contentView.addJavascriptInterface(callback, gameName);
        }
    }

    /** Loads the game page again; the page asks for it through its callback, off the main thread. */
    public void reloadGame() {
        runOnUiThread(contentView::reload);
    }

    /** The page starts its game: the game view takes the input focus (the page calls from its own thread). */
    public void startGame() {
        runOnUiThread(contentView::requestFocus);
    }

    public boolean isUrlAllowed(String url) {
        if (!hostFilterEnabled || hostFilters == null) {
            return true;
        }
        for (String filter : hostFilters) {
            if (url.contains(filter)) {
                return true;
            }
        }
        if (preloadNames != null) {
            for (String name : preloadNames) {
                if (url.contains(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        contentView.destroy();
        super.onDestroy();
    }

    final class GameClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return !isUrlAllowed(request.getUrl().toString());
        }

        /** A request the filter refuses gets an empty answer instead of reaching its host. */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (isUrlAllowed(request.getUrl().toString())) {
                return null;
            }
            return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
        }
    }
}

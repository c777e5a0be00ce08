/*
 * Checks the HTML5 game screens. Each activity loads its page into a WebView and exposes a handler
 * object to the page's script under the game's lowercase name. It also filters requests through a
 * WebViewClient: the game's own page and allowed hosts pass, while other hosts get a substitute
 * response. Only handler methods marked @JavascriptInterface are reachable from the page.
 */
package com.zenroro.H5game.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.zenroro.H5game.H5GameBrowser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class H5GameTest {

    /**
     * Builds a GET request for url with no headers, not for the main frame, and without gesture or
     * redirect, which is enough for the client's intercept and override checks.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void circlepathLoadsItsPageWithItsHandlerAndHostList() {
        Circlepath game = Robolectric.buildActivity(Circlepath.class).setup().get();
        ShadowWebView web = shadowOf(game.webView);
        assertEquals(game.gameUrl, web.getLastLoadedUrl());
        assertSame(game.callback, web.getJavascriptInterface("circlepath"));
        assertNotNull(web.getJavascriptInterface("circlepath"));

        WebViewClient client = web.getWebViewClient();
        // Null from shouldInterceptRequest means the WebView fetches the resource itself; the game
        // page and the fonts host are let through.
        assertNull(client.shouldInterceptRequest(game.webView, request(game.gameUrl)));
        assertNull(client.shouldInterceptRequest(game.webView, request("https://fonts.google.com/a.css")));
        // Any other host gets a non-null response, so its content is not fetched from the network.
        assertNotNull(client.shouldInterceptRequest(game.webView, request("https://ads.other.example/x.js")));
        // False keeps navigation to another page of the game inside this WebView.
        assertFalse(client.shouldOverrideUrlLoading(game.webView, request("https://cdn.example/h5-game/circlepath/2.html")));
    }

    @Test
    public void towerAppliesTheFieldsItSetsAfterTheBaseSetUp() {
        Tower game = Robolectric.buildActivity(Tower.class).setup().get();
        // Tower's own cache mode survives the base set-up.
        assertEquals(WebSettings.LOAD_NO_CACHE, game.webView.getSettings().getCacheMode());
        ShadowWebView web = shadowOf(game.webView);
        assertSame(game.callback, web.getJavascriptInterface("tower"));
        WebViewClient client = web.getWebViewClient();
        // Tower's asset host is allowed as well.
        assertNull(client.shouldInterceptRequest(game.webView, request("http://www.900m.net/tower/a.png")));
        assertNotNull(client.shouldInterceptRequest(game.webView, request("https://cdn.example/other/a.png")));
    }

    @Test
    public void towerLoadsItsGamePageNotABareScript() {
        Tower game = Robolectric.buildActivity(Tower.class).setup().get();
        assertTrue(shadowOf(game.webView).getLastLoadedUrl().endsWith("/tower/index.html"));
    }

    @Test
    public void eachGameLoadsItsPageFromTheGameHostOverHttps() {
        Class<?>[] games = {Circlepath.class, Flappybird.class, Hextris.class, Jumpone.class, Nail.class,
                Plane.class, Tacit.class, Tower.class};
        for (Class<?> game : games) {
            H5GameBrowser browser = (H5GameBrowser) Robolectric.buildActivity((Class) game).setup().get();
            // contentView is the base class's name for the game's WebView.
            Uri page = Uri.parse(shadowOf(browser.contentView).getLastLoadedUrl());
            assertEquals("https", page.getScheme());
            assertEquals("cdn.example", page.getHost());
            // Path segment 1 is the class name in lower case; for example, Circlepath loads
            // /h5-game/circlepath/2.html.
            assertEquals(game.getSimpleName().toLowerCase(), page.getPathSegments().get(1));
        }
    }

    /** The page's script calls the method of the object under the game's name, if it is exposed to it. */
    static boolean pageCalls(H5GameBrowser game, String name, String method) throws Exception {
        // getMethod throws if the handler has no public method of that name, so pageCalls only
        // suits methods that exist.
        Object handler = shadowOf(game.contentView).getJavascriptInterface(name);
        Method called = handler.getClass().getMethod(method);
        // Mirrors the WebView rule that a page can only call methods carrying
        // @JavascriptInterface.
        if (!called.isAnnotationPresent(JavascriptInterface.class)) {
            return false;
        }
        called.invoke(handler);
        return true;
    }

    @Test
    public void pagesCallTheirGamesStartAndReloadButNoOtherGamesCall() throws Exception {
        Flappybird bird = Robolectric.buildActivity(Flappybird.class).setup().get();
        assertTrue(pageCalls(bird, "flappybird", "startGame"));
        // Flappybird has a public refresh method, but it is not exposed to the page.
        assertFalse(pageCalls(bird, "flappybird", "refresh"));

        Jumpone jump = Robolectric.buildActivity(Jumpone.class).setup().get();
        assertTrue(pageCalls(jump, "jumpone", "refresh"));
        // The exposed refresh reloads the WebView exactly once.
        assertEquals(1, shadowOf(jump.contentView).getReloadInvocations());
        Plane plane = Robolectric.buildActivity(Plane.class).setup().get();
        assertTrue(pageCalls(plane, "plane", "refresh"));
        assertEquals(1, shadowOf(plane.contentView).getReloadInvocations());
    }
}

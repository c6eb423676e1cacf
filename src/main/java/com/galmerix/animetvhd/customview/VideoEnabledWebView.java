/*
 * Exposes a bridge object to page script under a fixed name and remembers the VideoChromeClient it
 * is given. When the script reports a video's end, the bridge posts a HideCustomViewTask to the
 * main thread. The static getter returns the stored client, or null before one is set.
 */
package com.galmerix.animetvhd.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.anime.ui.webview.VideoChromeClient;
import app.webview.HideCustomViewTask;

/**
 * A WebView whose pages tell it when a full-screen video ends, so that full screen is left.
 */
public class VideoEnabledWebView extends WebView {
    /**
     * Global name under which pages reach the bridge, as
     * window._VideoEnabledWebView.notifyVideoEnd().
     */
    public static final String JS_INTERFACE = "_VideoEnabledWebView";

    public VideoChromeClient videoChromeClient;

    public VideoEnabledWebView(Context context) {
        super(context);
        // Both constructors register the bridge, so a view inflated from a layout exposes it too.
        addJavascriptInterface(new JavascriptBridge(this), JS_INTERFACE);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new JavascriptBridge(this), JS_INTERFACE);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Only a VideoChromeClient is remembered, but any client is still handed to the WebView.
        if (client instanceof VideoChromeClient) {
            videoChromeClient = (VideoChromeClient) client;
        }
        super.setWebChromeClient(client);
    }

    /**
     * The chrome client that shows and hides this view's full-screen video, or null.
     */
    public static VideoChromeClient getVideoChromeClient(VideoEnabledWebView webView) {
        return webView.videoChromeClient;
    }

    /**
     * Called by the page's script when its video ends; leaves full screen on the main thread.
     */
    public static class JavascriptBridge {
        public final VideoEnabledWebView webView;

        public JavascriptBridge(VideoEnabledWebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void notifyVideoEnd() {
            // Interface methods run on a WebView background thread, not the UI thread, so the work
            // is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new HideCustomViewTask(this));
        }
    }
}

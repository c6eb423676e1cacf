package com.galmerix.animetvhd.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.webview.HideCustomViewTask;

/**
 * A WebView whose pages tell it when a full-screen video ends, so that full screen is left.
 */
public class VideoEnabledWebView extends WebView {
    public static final String JS_INTERFACE = "_VideoEnabledWebView";

    public app.anime.ui.webview.VideoChromeClient videoChromeClient;

    public VideoEnabledWebView(Context context) {
        super(context);
        addJavascriptInterface(new VideoChromeClient(this), JS_INTERFACE);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new VideoChromeClient(this), JS_INTERFACE);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        if (client instanceof app.anime.ui.webview.VideoChromeClient) {
            videoChromeClient = (app.anime.ui.webview.VideoChromeClient) client;
        }
        super.setWebChromeClient(client);
    }

    /**
     * The chrome client that shows and hides this view's full-screen video, or null.
     */
    public static app.anime.ui.webview.VideoChromeClient getCustomViewCallback(VideoEnabledWebView webView) {
        return webView.videoChromeClient;
    }

    /**
     * Called by the page's script when its video ends; leaves full screen on the main thread.
     */
    public static class VideoChromeClient {
        public final VideoEnabledWebView webView;

        public VideoChromeClient(VideoEnabledWebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void notifyVideoEnd() {
            new Handler(Looper.getMainLooper()).post(new HideCustomViewTask(this));
        }
    }
}

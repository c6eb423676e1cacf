/*
 * A WebChromeClient that swaps the page for the video's custom view. onShowCustomView hides
 * nonVideoLayout and adds the video view to videoLayout, and onHideCustomView reverses the swap.
 * isVideoFullscreen and customViewCallback carry the state between the two. An optional
 * FullscreenCallback hears of each change so the host can adjust its window.
 */
package app.anime.ui.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.galmerix.animetvhd.customview.VideoEnabledWebView;

/**
 * Shows a page's full-screen video in videoLayout in place of nonVideoLayout, and back.
 */
public class VideoChromeClient extends WebChromeClient {
    public interface FullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    public final View nonVideoLayout;
    public final ViewGroup videoLayout;
    public final View loadingView;
    public final VideoEnabledWebView webView;
    /**
     * Optional and set from outside; while null, full-screen changes are not reported.
     */
    public FullscreenCallback fullscreenCallback;
    /**
     * Set by show and cleared by hide, so a hide with no show before it, or a second hide, returns
     * at once.
     */
    public boolean isVideoFullscreen;
    /**
     * The WebView's callback from the last show, kept so hide can tell it the custom view is gone.
     */
    public CustomViewCallback customViewCallback;

    public VideoChromeClient(View nonVideoLayout, ViewGroup videoLayout, View loadingView, VideoEnabledWebView webView) {
        this.nonVideoLayout = nonVideoLayout;
        this.videoLayout = videoLayout;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        isVideoFullscreen = true;
        customViewCallback = callback;
        // INVISIBLE hides the page but keeps its layout space, so the page returns unchanged
        // afterwards.
        nonVideoLayout.setVisibility(View.INVISIBLE);
        // MATCH_PARENT makes the video fill the whole video container.
        videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
        // The page reports the end of its videos, which leaves full screen.
        webView.loadUrl("javascript:(function(){var v=document.getElementsByTagName('video');for(var i=0;i<v.length;i++)"
                + "v[i].addEventListener('ended',function(){" + VideoEnabledWebView.JS_INTERFACE + ".notifyVideoEnd();});})()");
        // Reported only after the views are swapped, so the host changes the window with the video
        // already in place.
        if (fullscreenCallback != null) fullscreenCallback.toggledFullscreen(true);
    }

    @Override
    public void onHideCustomView() {
        if (!isVideoFullscreen) return;
        isVideoFullscreen = false;
        videoLayout.setVisibility(View.INVISIBLE);
        // Dropping the old video view leaves the container empty for the next show.
        videoLayout.removeAllViews();
        nonVideoLayout.setVisibility(View.VISIBLE);
        // Telling the WebView lets it release the custom view it handed over.
        if (customViewCallback != null) customViewCallback.onCustomViewHidden();
        if (fullscreenCallback != null) fullscreenCallback.toggledFullscreen(false);
    }

    @Override
    public View getVideoLoadingProgressView() {
        // With no loadingView supplied, the platform's default progress view is used.
        return loadingView != null ? loadingView : super.getVideoLoadingProgressView();
    }
}

/*
 * Chrome client for the stream screen: it keeps VideoChromeClient's full-screen video handling and
 * dismisses the activity's progress dialog when the page has finished loading.
 */
package app.anime.ui;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.anime.ui.webview.VideoChromeClient;

import com.galmerix.animetvhd.StreamActivity;
import com.galmerix.animetvhd.customview.VideoEnabledWebView;

/**
 * The stream screen's chrome client: closes the screen's progress dialog once the page has loaded.
 */
public class StreamChromeClient extends VideoChromeClient {
    public final StreamActivity activity;

    public StreamChromeClient(StreamActivity activity, View nonVideoLayout, ViewGroup videoLayout, View loadingView, VideoEnabledWebView webView) {
        super(nonVideoLayout, videoLayout, loadingView, webView);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Progress reports climb to 100 when loading ends; lower values are ignored, and a
        // repeated dismiss of a dialog that is no longer showing does nothing.
        if (progress == 100) activity.progressDialog.dismiss();
    }
}

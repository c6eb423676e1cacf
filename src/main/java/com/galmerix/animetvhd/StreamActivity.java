/*
 * Full-screen activity that plays a video page in a web view. It loads the URL from the intent's
 * "url" extra and limits later navigation to a fixed list of scheme and host pairs. On about half
 * of launches it also sets up the interstitialAd object, which onBackPressed uses. onCreate runs
 * in order: ad setup, a non-cancelable loading dialog, the allow list, the chrome client for
 * native fullscreen video, web settings, and then the load. matchesAllowedHost reads the allow
 * list from the inner client, so the list must be filled before any page loads.
 */
package com.galmerix.animetvhd;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galmerix.animetvhd.customview.VideoEnabledWebView;

import d.d.b.b.a.a.c_2;
import d.d.b.b.g.a.Tr;
import d.d.b.b.g.a.Ur;
import d.d.b.b.g.a.Yr;
import d.d.c.k.a_2;
import app.anime.ui.StreamChromeClient;
import app.anime.ui.StreamFullscreenCallback;
import app.anime.ui.BackPressAdListener;
import app.util.AppConfigKeys;
import app.anime.ui.webview.VideoChromeClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StreamActivity extends AppCompatActivity {

    // Bound by StreamActivity_ViewBinding
    public VideoEnabledWebView webview;
    public RelativeLayout nonVideoLayout;
    public RelativeLayout videoLayout;

    public ProgressDialog progressDialog;

    // JavaScript
    public VideoChromeClient chromeClient;

    // Video Details
    public String videoUrl = "";

    // Safe Website config
    public List<String> allowedHosts = new ArrayList<>();
    public a_2 remoteConfig;

    /**
     * Stays null when the random roll in onCreate skips the ad, which is why onBackPressed checks
     * for null first.
     */
    public c_2 interstitialAd;

    @Override
    public void onBackPressed() {
        // show a loaded interstitial before leaving
        if (interstitialAd != null && interstitialAd.a_5.a()) {
            interstitialAd.a_5.b();
            // super.onBackPressed is not called on this branch, so this press shows the ad and
            // does not close the activity.
            interstitialAd.a_5.a(new BackPressAdListener(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stream);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Null if the extra is missing; it goes to loadUrl unchanged.
        videoUrl = getIntent().getStringExtra("url");
        remoteConfig = a_2.a();

        Random r = new Random();
        // nextInt(2) returns 0 or 1, so about one launch in two creates the ad object.
        int adRoll = r.nextInt(2);
        if(adRoll == 0) {
            interstitialAd = new c_2(this);
            String adUnitId = remoteConfig.a(AppConfigKeys.adsInterstitial);
            Yr adDelegate = interstitialAd.a_5;
            // Throws if f already holds a value, so the unit id from remote config is written only
            // once.
            if (adDelegate.f != null) {
                throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
            }
            adDelegate.f = adUnitId;
            interstitialAd.a_5.a(new Tr(new Ur()));
        }

        // setup progress dialog
        progressDialog = new ProgressDialog(this);
        // The back key cannot dismiss it, and nothing in this class dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // allowed sites to load
        allowedHosts.add("https://k-vid.net");
        allowedHosts.add("https://www.fembed.com");
        allowedHosts.add("https://streamango.com");
        allowedHosts.add("https://oload.tv");
        allowedHosts.add("https://openload.co");
        allowedHosts.add("https://mp4upload.com");
        allowedHosts.add("https://vev.io");
        allowedHosts.add("https://gcloud.live");
        allowedHosts.add("https://vidstreaming.io");
        allowedHosts.add("https://www.yourupload.com");
        allowedHosts.add("https://www.rapidvideo.com/");
        allowedHosts.add("https://www.mp4upload.com");

        //Frame for loading view
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);

        // native fullscreen
        chromeClient = new StreamChromeClient(this, nonVideoLayout, videoLayout, loadingView, webview);
        // User close the video full-screen display
        chromeClient.fullscreenCallback = new StreamFullscreenCallback(this);
        webview.setWebChromeClient(chromeClient);

        // enable javascript
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setAllowContentAccess(true);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.getSettings().setDomStorageEnabled(true);
        // The cache and database paths both sit under the app's private files directory.
        webview.getSettings().setAppCachePath(getApplicationContext().getFilesDir().getAbsolutePath() + "/cache");
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDatabasePath(getApplicationContext().getFilesDir().getAbsolutePath() + "/databases");
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setSupportMultipleWindows(true);
        webview.getSettings().setAllowFileAccessFromFileURLs(true);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.requestFocus(View.FOCUS_DOWN);

        // shouldOverrideUrlLoading is not consulted for the loadUrl call below. videoUrl therefore
        // loads even when its host is not listed, and only later navigations are filtered.
        webview.setWebViewClient(new StreamWebViewClient());
        webview.loadUrl(videoUrl);
    }

    public static boolean matchesAllowedHost(StreamActivity activity, String url) {
        boolean matches = false;
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String urlHost = uri.getHost();
        // Opaque or relative URLs such as "about:blank" have no host and are rejected.
        if (scheme == null || urlHost == null) {
            return false;
        }
        //Allowed URL Hosts
        for (String allowedHost : activity.allowedHosts) {
            Uri allowed = Uri.parse(allowedHost);
            if (scheme.equalsIgnoreCase(allowed.getScheme())
                    && urlHost.equalsIgnoreCase(allowed.getHost())) {
                matches = true;
                break;
            }
        }
        return matches;
    }

    // Custom web client
    private class StreamWebViewClient extends WebViewClient {
        /**
         * Returning true stops the web view from navigating, so only allowed URLs return false and
         * load.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // block URLs outside the allowed hosts
            return !matchesAllowedHost(StreamActivity.this, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Both page callbacks only defer to the base class.
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

}

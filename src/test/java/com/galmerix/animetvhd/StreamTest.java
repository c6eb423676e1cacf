/*
 * Tests the video screen: the URL it loads from its extra, the host filter in its WebViewClient,
 * the back press that finishes it, full-screen video through its WebChromeClient and JavaScript
 * bridge, and the host rule of matchesAllowedHost. stream() starts a new screen with VIDEO for
 * each test.
 */
package com.galmerix.animetvhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.galmerix.animetvhd.customview.VideoEnabledWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamTest extends AppTest {
    static final String VIDEO = "https://k-vid.net/streaming.php?id=naruto-5";

    private StreamActivity stream() {
        return start(StreamActivity.class, new Intent(app, StreamActivity.class).putExtra("url", VIDEO));
    }

    @Test
    public void loadsTheVideoBlocksOtherHostsAndBackCloses() {
        StreamActivity stream = stream();
        assertEquals(VIDEO, shadowOf(stream.webview).getLastLoadedUrl());
        WebViewClient client = shadowOf(stream.webview).getWebViewClient();
        // A true result means the WebView does not load the URL. The ad host is blocked, while the
        // mp4upload embed may load.
        assertTrue(client.shouldOverrideUrlLoading(stream.webview, "https://ads.example.com/pop"));
        assertFalse(client.shouldOverrideUrlLoading(stream.webview, "https://www.mp4upload.com/embed-x.html"));
        // Progress at 100 must close the loading dialog.
        stream.chromeClient.onProgressChanged(stream.webview, 100);
        assertFalse(stream.progressDialog.isShowing());
        stream.onBackPressed();
        assertTrue(stream.isFinishing());
    }

    @Test
    public void fullScreenVideoLeavesFullScreenWhenItEnds() {
        StreamActivity stream = stream();
        // CustomViewCallback has a single method, so a no-op lambda can fill it.
        stream.chromeClient.onShowCustomView(new View(stream), (WebChromeClient.CustomViewCallback) () -> { });
        assertEquals(View.VISIBLE, stream.videoLayout.getVisibility());
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // Masking with the flag tests that bit alone, whatever other window flags are set.
        assertEquals(keepOn, stream.getWindow().getAttributes().flags & keepOn);

        new VideoEnabledWebView.JavascriptBridge(stream.webview).notifyVideoEnd();
        // The switch back to the non-video layout is waited for, since it may come after the call
        // returns.
        waitFor(() -> stream.nonVideoLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, stream.videoLayout.getChildCount());
        assertEquals(0, stream.getWindow().getAttributes().flags & keepOn);
    }

    @Test
    public void allowedHostNeedsTheSameSchemeAndHost() {
        StreamActivity stream = stream();
        // No scheme, http instead of https, and a host that only begins with k-vid.net all fail.
        // Differences of case in the scheme and host do not.
        assertFalse(StreamActivity.matchesAllowedHost(stream, "k-vid.net/streaming.php"));
        assertFalse(StreamActivity.matchesAllowedHost(stream, "http://k-vid.net/streaming.php"));
        assertFalse(StreamActivity.matchesAllowedHost(stream, "https://k-vid.net.example.com/"));
        assertTrue(StreamActivity.matchesAllowedHost(stream, "HTTPS://K-VID.NET/x"));
    }
}

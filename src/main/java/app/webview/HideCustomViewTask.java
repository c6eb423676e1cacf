package app.webview;

import com.galmerix.animetvhd.customview.VideoEnabledWebView;

public class HideCustomViewTask implements Runnable {
    public final VideoEnabledWebView.VideoChromeClient chromeClient;
    public HideCustomViewTask(VideoEnabledWebView.VideoChromeClient chromeClient){
        this.chromeClient = chromeClient;
    }
    @Override
    public void run()
    {
        // Nothing happens when the web view has no custom view callback.
        if (VideoEnabledWebView.getCustomViewCallback(chromeClient.webView) != null) VideoEnabledWebView.getCustomViewCallback(chromeClient.webView).onHideCustomView();
    }

}

package app.webview;

import com.galmerix.animetvhd.customview.VideoEnabledWebView;

public class HideCustomViewTask implements Runnable {
    public final VideoEnabledWebView.JavascriptBridge bridge;
    public HideCustomViewTask(VideoEnabledWebView.JavascriptBridge bridge){
        this.bridge = bridge;
    }
    @Override
    public void run()
    {
        // Nothing happens when the web view has no video chrome client.
        if (VideoEnabledWebView.getVideoChromeClient(bridge.webView) != null) VideoEnabledWebView.getVideoChromeClient(bridge.webView).onHideCustomView();
    }

}

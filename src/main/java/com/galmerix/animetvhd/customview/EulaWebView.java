/*
 * WebView subclass carrying an integer bottom threshold. Every constructor starts the threshold at
 * 0, and setOnBottomReachedListener replaces it. Scroll changes pass unchanged to the base class.
 */
package com.galmerix.animetvhd.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class EulaWebView extends WebView {
    public int bottomThreshold;

    public EulaWebView(Context context) {
        super(context, null, 0);
        bottomThreshold = 0;
    }

    public EulaWebView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        bottomThreshold = 0;
    }

    public EulaWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bottomThreshold = 0;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    // only the threshold is kept; the listener is not stored
    public void setOnBottomReachedListener(OnBottomReachedListener bottomReachedListener, int bottomThreshold) {
        this.bottomThreshold = bottomThreshold;
    }

    /**
     * Declares no methods, so any object implementing it can be passed, including null.
     */
    public interface OnBottomReachedListener {
    }
}

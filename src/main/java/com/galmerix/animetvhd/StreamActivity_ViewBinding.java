package com.galmerix.animetvhd;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import c.a.c_2;

import com.galmerix.animetvhd.customview.VideoEnabledWebView;

// Generated code from Butter Knife. Do not modify!
public class StreamActivity_ViewBinding implements Unbinder {
  public StreamActivity_ViewBinding(StreamActivity target, View source) {
    target.webview = c_2.b(source, R.id.webView, "field 'webview'", VideoEnabledWebView.class);
    target.nonVideoLayout = c_2.b(source, R.id.nonVideoLayout, "field 'nonVideoLayout'", RelativeLayout.class);
    target.videoLayout = c_2.b(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
  }
}

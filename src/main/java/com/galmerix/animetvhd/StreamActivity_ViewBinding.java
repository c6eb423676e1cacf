/*
 * Butter Knife binder that assigns StreamActivity's web view and its two layouts from the inflated
 * content by id, and clears them again when unbind is called.
 */
package com.galmerix.animetvhd;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galmerix.animetvhd.customview.VideoEnabledWebView;

// Generated code from Butter Knife. Do not modify!
public class StreamActivity_ViewBinding implements Unbinder {
  private StreamActivity target;

  public StreamActivity_ViewBinding(StreamActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // a different type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", VideoEnabledWebView.class);
    target.nonVideoLayout = Utils.findRequiredViewAsType(source, R.id.nonVideoLayout, "field 'nonVideoLayout'", RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StreamActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.nonVideoLayout = null;
    target.videoLayout = null;
  }
}

/*
 * Fills SearchAniActivity's toolbar and list fields when ButterKnife.bind runs in onCreate, before
 * the toolbar is titled and the list is set up. Each lookup throws if its id is missing or has
 * another class. unbind nulls both fields and throws if called a second time.
 */
package com.galmerix.animetvhd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class SearchAniActivity_ViewBinding implements Unbinder {
  private SearchAniActivity target;

  @UiThread
  public SearchAniActivity_ViewBinding(SearchAniActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAniActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}

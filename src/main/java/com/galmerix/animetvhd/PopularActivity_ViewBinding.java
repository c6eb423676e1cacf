/*
 * Fills PopularActivity's toolbar, list and banner fields from the inflated layout when
 * ButterKnife.bind runs in onCreate, and nulls them on unbind. The fields are filled before
 * onCreate sets the toolbar and passes bannerview to the ad loader. A missing or mistyped view
 * throws during lookup, and a second unbind throws because target is already null.
 */
package com.galmerix.animetvhd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class PopularActivity_ViewBinding implements Unbinder {
  private PopularActivity target;

  @UiThread
  public PopularActivity_ViewBinding(PopularActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    target.bannerview = Utils.findRequiredViewAsType(source, R.id.bannerview, "field 'bannerview'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.bannerview = null;
  }
}

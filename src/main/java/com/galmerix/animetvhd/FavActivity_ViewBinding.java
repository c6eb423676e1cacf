/*
 * Assigns FavActivity's toolbar and SuperRecyclerView by id from the layout; unbind nulls both and
 * clears the activity reference, so a second unbind throws.
 */
package com.galmerix.animetvhd;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class FavActivity_ViewBinding implements Unbinder {
  private FavActivity target;

  public FavActivity_ViewBinding(FavActivity target, View source) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view must be a SuperRecyclerView, not a plain RecyclerView, or the lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    FavActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}

/*
 * Looks up MainActivity's toolbar, drawer, drawer panel, two lists and banner frame in a given
 * view and stores them in the activity's fields, then clears those fields on unbind. Each binding
 * object can unbind only once.
 */
package com.galmerix.animetvhd;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.drawerPanel = Utils.findRequiredViewAsType(source, R.id.drawerPanel, "field 'drawerPanel'", LinearLayout.class);
    target.rcvHome = Utils.findRequiredViewAsType(source, R.id.rcvHome, "field 'rcvHome'", RecyclerView.class);
    target.rcvGenres = Utils.findRequiredViewAsType(source, R.id.rcvGenres, "field 'rcvGenres'", RecyclerView.class);
    target.bannerview = Utils.findRequiredViewAsType(source, R.id.bannerview, "field 'bannerview'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of clearing them
    // again.
    this.target = null;

    target.toolbar = null;
    target.mDrawer = null;
    target.drawerPanel = null;
    target.rcvHome = null;
    target.rcvGenres = null;
    target.bannerview = null;
  }
}

/*
 * Binds ChooseActivity's toolbar, rcvServer and nativeview fields to views looked up by id in the
 * source view; unbind nulls all three and drops the activity, so a second unbind throws.
 */
package com.galmerix.animetvhd;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ChooseActivity_ViewBinding implements Unbinder {
  private ChooseActivity target;

  public ChooseActivity_ViewBinding(ChooseActivity target, View source) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each lookup fails if its id is absent from the layout or the view has another type; fields
    // assigned before the failing lookup stay set.
    target.rcvServer = Utils.findRequiredViewAsType(source, R.id.rcvServer, "field 'rcvServer'", RecyclerView.class);
    target.nativeview = Utils.findRequiredViewAsType(source, R.id.nativeview, "field 'nativeview'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvServer = null;
    target.nativeview = null;
  }
}

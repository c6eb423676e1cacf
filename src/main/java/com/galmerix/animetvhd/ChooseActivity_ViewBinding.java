package com.galmerix.animetvhd;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import c.a.c_2;

/**
 * Runs from ButterKnife.bind in onCreate. activity_choose must contain views with these ids and of
 * these types.
 */
public class ChooseActivity_ViewBinding implements Unbinder {
  public ChooseActivity_ViewBinding(ChooseActivity target, View source) {
    target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvServer = c_2.b(source, R.id.rcvServer, "field 'rcvServer'", RecyclerView.class);
    // nativeview is handed over in onCreate as soon as the mode branch is entered, so it must be
    // bound by then.
    target.nativeview = c_2.b(source, R.id.nativeview, "field 'nativeview'", FrameLayout.class);
  }
}

package com.galmerix.animetvhd;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import c.a.c_2;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

/**
 * The recyclerView id must be a SuperRecyclerView in activity_fav; any other view type will not
 * match.
 */
public class FavActivity_ViewBinding implements Unbinder {
  public FavActivity_ViewBinding(FavActivity target, View source) {
    target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = c_2.b(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
  }
}

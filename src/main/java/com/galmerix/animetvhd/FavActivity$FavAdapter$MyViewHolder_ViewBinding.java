package com.galmerix.animetvhd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

/**
 * The ids img_recent and tv_name in fav_list_row differ from the field names. Keep both sides in
 * step when renaming.
 */
public class FavActivity$FavAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public FavActivity$FavAdapter$MyViewHolder_ViewBinding(FavActivity.FavAdapter.MyViewHolder target,
      View source) {
    target.imgRecent = c_2.b(source, R.id.img_recent, "field 'imgRecent'", ImageView.class);
    target.tvName = c_2.b(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }
}

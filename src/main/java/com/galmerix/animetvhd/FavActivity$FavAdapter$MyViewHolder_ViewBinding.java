/*
 * Fills a favorite row's holder with its image view and its title text view from the row layout;
 * unbind nulls both fields and forgets the holder, after which another unbind throws
 * IllegalStateException.
 */
package com.galmerix.animetvhd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FavActivity$FavAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FavActivity.FavAdapter.MyViewHolder target;

  public FavActivity$FavAdapter$MyViewHolder_ViewBinding(FavActivity.FavAdapter.MyViewHolder target,
      View source) {
    this.target = target;
    // The layout ids are img_recent and tv_name, while the fields are camelCase; a missing id or a
    // wrong view type fails the bind.
    target.imgRecent = Utils.findRequiredViewAsType(source, R.id.img_recent, "field 'imgRecent'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    FavActivity.FavAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRecent = null;
    target.tvName = null;
  }
}

/*
 * Connects the three views of one popular-list row to the holder's fields, and clears them again.
 * The constructor looks up each view by id in the row's root view and stores it in the holder.
 * unbind nulls the same fields and works only once for each binding object.
 */
package com.galmerix.animetvhd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PopularActivity$PopularAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PopularActivity.PopularAdapter.MyViewHolder target;

  @UiThread
  public PopularActivity$PopularAdapter$MyViewHolder_ViewBinding(PopularActivity.PopularAdapter.MyViewHolder target,
                                                                 View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another class, and the quoted
    // field name goes into that error message.
    target.imgPopular = Utils.findRequiredViewAsType(source, R.id.img_popular, "field 'imgPopular'", ImageView.class);
    target.tvNameAnime = Utils.findRequiredViewAsType(source, R.id.tv_name_anime, "field 'tvNameAnime'", TextView.class);
    target.tvSumAnime = Utils.findRequiredViewAsType(source, R.id.tv_sum_anime, "field 'tvSumAnime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularActivity.PopularAdapter.MyViewHolder target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPopular = null;
    target.tvNameAnime = null;
    target.tvSumAnime = null;
  }
}

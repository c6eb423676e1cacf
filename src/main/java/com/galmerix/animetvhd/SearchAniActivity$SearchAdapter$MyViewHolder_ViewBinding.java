/*
 * Connects the three views of one search-result row to the holder's fields, and clears them again.
 * The constructor looks up each view by id in the row's root view. unbind nulls the same fields
 * and allows only one call for each binding object.
 */
package com.galmerix.animetvhd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchAniActivity$SearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchAniActivity.SearchAdapter.MyViewHolder target;

  @UiThread
  public SearchAniActivity$SearchAdapter$MyViewHolder_ViewBinding(SearchAniActivity.SearchAdapter.MyViewHolder target,
                                                                  View source) {
    this.target = target;

    // These are the same ids the popular rows use, because the search adapter inflates the same
    // item_popular layout.
    target.imgPopular = Utils.findRequiredViewAsType(source, R.id.img_popular, "field 'imgPopular'", ImageView.class);
    target.tvNameAnime = Utils.findRequiredViewAsType(source, R.id.tv_name_anime, "field 'tvNameAnime'", TextView.class);
    target.tvSumAnime = Utils.findRequiredViewAsType(source, R.id.tv_sum_anime, "field 'tvSumAnime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAniActivity.SearchAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPopular = null;
    target.tvNameAnime = null;
    target.tvSumAnime = null;
  }
}

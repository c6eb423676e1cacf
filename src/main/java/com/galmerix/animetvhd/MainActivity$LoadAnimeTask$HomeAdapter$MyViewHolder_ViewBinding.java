/*
 * ButterKnife view binding for a home row. The constructor finds the image, name and episode text
 * views in the row, and unbind clears all three; a second unbind throws.
 */
package com.galmerix.animetvhd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity$LoadAnimeTask$HomeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MainActivity.LoadAnimeTask.HomeAdapter.MyViewHolder target;

  public MainActivity$LoadAnimeTask$HomeAdapter$MyViewHolder_ViewBinding(MainActivity.LoadAnimeTask.HomeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type.
    target.imgPopular = Utils.findRequiredViewAsType(source, R.id.img_popular, "field 'imgPopular'", ImageView.class);
    target.tvNameAnime = Utils.findRequiredViewAsType(source, R.id.tv_name_anime, "field 'tvNameAnime'", TextView.class);
    target.tvSumAnime = Utils.findRequiredViewAsType(source, R.id.tv_sum_anime, "field 'tvSumAnime'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity.LoadAnimeTask.HomeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPopular = null;
    target.tvNameAnime = null;
    target.tvSumAnime = null;
  }
}

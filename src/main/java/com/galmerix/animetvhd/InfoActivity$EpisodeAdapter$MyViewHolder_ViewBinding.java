/*
 * ButterKnife view binding for an episode row. The constructor finds tvNameEpisode in the row view
 * and throws if it is missing or of another type. unbind clears the reference and throws if called
 * a second time.
 */
package com.galmerix.animetvhd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InfoActivity$EpisodeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InfoActivity.EpisodeAdapter.MyViewHolder target;

  public InfoActivity$EpisodeAdapter$MyViewHolder_ViewBinding(InfoActivity.EpisodeAdapter.MyViewHolder target, View source) {
    this.target = target;
    target.tvNameEpisode = Utils.findRequiredViewAsType(source, R.id.tvNameEpisode, "field 'tvNameEpisode'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoActivity.EpisodeAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran; the binding is good for a single unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameEpisode = null;
  }
}

package com.galmerix.animetvhd;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.anime.ui.BackClickListener;
import app.anime.ui.DrawerClickListener;
import app.anime.ui.ImgFavoriteClickListener;
import app.anime.ui.TvShowFullClickListener;

/**
 * ButterKnife view binding for InfoActivity. The constructor looks up every view field and wires
 * four click listeners, and each listener is given this binding and the activity. unbind clears
 * the view fields, detaches the listeners and drops the stored views. A second unbind throws.
 */
public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;
  private View viewBack;
  private View viewDrawer;
  private View viewFavorite;
  private View viewShowFull;

  public InfoActivity_ViewBinding(InfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or names a view of a
    // different type.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgAnime = Utils.findRequiredViewAsType(source, R.id.imgAnime, "field 'imgAnime'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvShowFull = Utils.findRequiredViewAsType(source, R.id.tv_show_full, "field 'tvShowFull'", TextView.class);
    target.imgFavorite = Utils.findRequiredViewAsType(source, R.id.img_favorite, "field 'imgFavorite'", TextView.class);
    target.rcvEpisode = Utils.findRequiredViewAsType(source, R.id.rcvEpisode, "field 'rcvEpisode'", RecyclerView.class);
    target.rcvEpisodeFull = Utils.findRequiredViewAsType(source, R.id.rcvEpisodeFull, "field 'rcvEpisodeFull'", RecyclerView.class);
    // Views used only for clicks are kept in fields so unbind can detach their listeners later.
    viewBack = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBackClick'");
    viewBack.setOnClickListener(new BackClickListener(this, target));
    viewDrawer = Utils.findRequiredView(source, R.id.btnDrawer, "method 'btnDrawerClick'");
    viewDrawer.setOnClickListener(new DrawerClickListener(this, target));
    // The favorite and show-full views are already bound as fields, so the same objects are reused
    // rather than looked up again.
    viewFavorite = target.imgFavorite;
    viewFavorite.setOnClickListener(new ImgFavoriteClickListener(this, target));
    viewShowFull = target.tvShowFull;
    viewShowFull.setOnClickListener(new TvShowFullClickListener(this, target));
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    // A null target means the bindings were already cleared; only one unbind is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.tvTitle = null;
    target.imgAnime = null;
    target.tvDescription = null;
    target.tvShowFull = null;
    target.imgFavorite = null;
    target.rcvEpisode = null;
    target.rcvEpisodeFull = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // listeners, each of which references the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDrawer.setOnClickListener(null);
    viewDrawer = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
    viewShowFull.setOnClickListener(null);
    viewShowFull = null;
  }
}

/*
 * ButterKnife view binding for a genre row in the drawer. The constructor finds tvName in the row,
 * and unbind clears it; a second unbind throws.
 */
package com.galmerix.animetvhd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity$GenresAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MainActivity.GenresAdapter.MyViewHolder target;

  public MainActivity$GenresAdapter$MyViewHolder_ViewBinding(MainActivity.GenresAdapter.MyViewHolder target, View source) {
    this.target = target;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity.GenresAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}

/*
 * Copies the tvName text view from a server row's layout into its view holder; unbind nulls that
 * field and forgets the holder, so a second unbind throws IllegalStateException.
 */
package com.galmerix.animetvhd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ChooseActivity$ServerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChooseActivity.ServerAdapter.MyViewHolder target;

  public ChooseActivity$ServerAdapter$MyViewHolder_ViewBinding(ChooseActivity.ServerAdapter.MyViewHolder target, View source) {
    this.target = target;
    // Binding fails here if the row layout has no R.id.tvName view, or if that view is not a
    // TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseActivity.ServerAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}

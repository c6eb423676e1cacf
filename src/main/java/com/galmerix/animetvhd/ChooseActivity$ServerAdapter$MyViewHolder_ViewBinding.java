package com.galmerix.animetvhd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

/**
 * ButterKnife finds this class by its Outer$Inner_ViewBinding name, so renaming the holder class
 * breaks the binding.
 */
public class ChooseActivity$ServerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public ChooseActivity$ServerAdapter$MyViewHolder_ViewBinding(ChooseActivity.ServerAdapter.MyViewHolder target, View source) {
    target.tvName = c_2.b(source, R.id.tvName, "field 'tvName'", TextView.class);
  }
}

/*
 * Looks up adView in FirstActivity's layout and requires it to exist as an AdView, but keeps it
 * only in a local variable, so unbind has no fields to clear and only drops the activity
 * reference.
 */
package com.galmerix.animetvhd;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class FirstActivity_ViewBinding implements Unbinder {
  private FirstActivity target;

  public FirstActivity_ViewBinding(FirstActivity target, View source) {
    this.target = target;
    AdView adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    FirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}

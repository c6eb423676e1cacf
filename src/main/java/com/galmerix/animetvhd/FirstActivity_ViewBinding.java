package com.galmerix.animetvhd;

import android.view.View;

import butterknife.Unbinder;

import c.a.c_2;

import com.google.android.gms.ads.AdView;

public class FirstActivity_ViewBinding implements Unbinder {
  public FirstActivity_ViewBinding(FirstActivity target, View source) {
    // activity_first must contain an AdView with id adView.
    AdView adView = c_2.b(source, R.id.adView, "field 'adView'", AdView.class);
  }
}

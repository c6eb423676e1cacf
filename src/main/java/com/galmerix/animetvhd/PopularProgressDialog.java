/*
 * A FullScreenDialog created from the caller's context and theme resource id, for the popular-list
 * loading task.
 */
package com.galmerix.animetvhd;

import android.content.Context;

import app.anime.ui.FullScreenDialog;

/**
 * The loading task's full-screen progress dialog, built the same way as the one for the first
 * screen.
 */
public class PopularProgressDialog extends FullScreenDialog {
    public PopularProgressDialog(PopularActivity.PopularLoadTask task, Context context, int themeResId) {
        super(null, context, themeResId);
    }
}

/*
 * A full-screen progress dialog with the given theme, built by passing null as FullScreenDialog's
 * first argument.
 */
package app.anime.main;

import android.content.Context;

import app.anime.ui.FullScreenDialog;

/**
 * The video search's full-screen progress dialog, built the same way as the one for the first
 * screen.
 */
public class LoadingDialog extends FullScreenDialog {
    public LoadingDialog(Context context, int themeResId) {
        super(null, context, themeResId);
    }
}

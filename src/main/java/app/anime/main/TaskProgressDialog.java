/*
 * A full-screen progress dialog with the given theme, made for ChooseActivity's server loading
 * task.
 */
package app.anime.main;

import android.content.Context;

import app.anime.ui.FullScreenDialog;

import com.galmerix.animetvhd.ChooseActivity;

/**
 * The server loading task's full-screen progress dialog, built the same way as the one for the
 * first screen.
 */
public class TaskProgressDialog extends FullScreenDialog {
    public TaskProgressDialog(ChooseActivity.LoadServersTask task, Context context, int themeResId) {
        super(null, context, themeResId);
    }
}

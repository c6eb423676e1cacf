/*
 * Volley error handler that closes a progress dialog and ends the screen that made the request.
 */
package app.anime.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissAndFinishListener implements Response.ErrorListener {
    public final ProgressDialog dialog;
    public final Context context;

    public DismissAndFinishListener(ProgressDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is dismissed before finishing; context must be an Activity, or the cast below
        // throws ClassCastException.
        dialog.dismiss();
        ((Activity) context).finish();
    }
}

/*
 * Volley error listener that drops every error without logging it or retrying; the activity
 * argument is not stored.
 */
package app.anime.ui;

import com.galmerix.animetvhd.MainActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class NoOpErrorListener implements Response.ErrorListener {
    public NoOpErrorListener(MainActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // do nothing
    }
}

/*
 * Click handler that finishes the FavActivity it holds, closing that screen.
 */
package app.anime.ui;

import android.view.View;

import com.galmerix.animetvhd.FavActivity;

public class FavCloseClickListener implements View.OnClickListener {
    public final FavActivity activity;

    public FavCloseClickListener(FavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

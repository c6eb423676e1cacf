/*
 * Click handler that ignores every click; the activity argument is not stored.
 */
package app.anime.ui;

import android.view.View;

import com.galmerix.animetvhd.MainActivity;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(MainActivity activity) {
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }
}

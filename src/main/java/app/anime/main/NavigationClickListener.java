/*
 * Click listener holding the chooser activity; any click finishes it, so the user returns to the
 * screen that started it.
 */
package app.anime.main;

import android.view.View;

import com.galmerix.animetvhd.ChooseActivity;

/**
 * Tapping the toolbar's navigation icon closes the chooser screen.
 */
public class NavigationClickListener implements View.OnClickListener {
    public final ChooseActivity activity;

    public NavigationClickListener(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

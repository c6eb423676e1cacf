/*
 * Reacts to a rating on MainActivity's rating bar: a rating of 4 or more opens the app's Google
 * Play page, and in every case the rating flag is saved and the rating dialog is dismissed.
 */
package app.anime.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.util.PrefsHelper;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.galmerix.animetvhd.MainActivity;

public class RatingChangeListener implements SimpleRatingBar.c_2 {
    public final MainActivity activity;

    public RatingChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(SimpleRatingBar prSimpleRatingBar, float prRating, boolean fromUser) {
        // A rating of 3.5 stays on the screen, while 4.0 and above open the store page.
        if (prRating < 4) {
            // do nothing now
        } else {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.galmerix.animetvhd");
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
        SharedPreferences prefs = activity.getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(PrefsHelper.ratingKey, true);
        // commit writes synchronously, so the flag is saved before the dialog closes, whatever the
        // rating was.
        edit.commit();
        activity.ratingDialog.dismiss();
    }
}

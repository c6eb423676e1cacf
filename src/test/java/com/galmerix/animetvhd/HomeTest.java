/*
 * Tests the home screen against the site server. List rows, genres and menu items start the right
 * screens, and the rating prompt follows the stored session count and rated flag. Device info is
 * posted once, and the install referrer is logged.
 */
package com.galmerix.animetvhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.GravityCompat;
import android.util.Log;

import app.util.PrefsHelper;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    private MainActivity home() {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        waitFor(() -> main.rcvHome.getAdapter() != null);
        return main;
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE);
    }

    @Test
    public void rowsGenresAndMenuOpenTheirScreens() {
        MainActivity main = home();
        click(main.rcvHome, 1);
        Intent info = nextStarted();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        // Row 1 is the second home entry; its category page opens in InfoActivity.
        assertEquals("https://www20.gogoanimes.tv/category/one-piece", info.getStringExtra("url"));

        main.mDrawer.openDrawer(GravityCompat.START);
        // Genre 2 opens PopularActivity with the genre's page and its name as the title, and the
        // drawer then closes.
        click(main.rcvGenres, 2);
        Intent genre = nextStarted();
        assertEquals(PopularActivity.class.getName(), genre.getComponent().getClassName());
        assertEquals("https://www20.gogoanimes.tv/genre/romance", genre.getStringExtra("url"));
        assertEquals("Romance", genre.getStringExtra("title"));
        waitFor(() -> !main.mDrawer.isDrawerOpen(GravityCompat.START));

        shadowOf(main).clickMenuItem(R.id.action_open_search);
        shadowOf(main).clickMenuItem(R.id.action_favorites);
        shadowOf(main).clickMenuItem(R.id.action_read);
        // The three menu items start their screens in tap order, with no other starts in between.
        assertEquals("[.SearchAniActivity, .FavActivity, .ReadActivity]", started().toString());
    }

    @Test
    public void ratingPromptShowsAtThresholdUntilRated() {
        // The count starts two below the threshold. The first launch shows no prompt and the
        // second does, so each launch counts as a session.
        prefs().edit().putInt(PrefsHelper.sessionCountKey, MainActivity.RATING_SESSION_THRESHOLD - 2).commit();
        assertNull(home().ratingDialog);

        MainActivity main = home();
        assertTrue(main.ratingDialog.isShowing());
        ((SimpleRatingBar) main.ratingDialog.findViewById(R.id.ratingBar)).setRating(3);
        assertFalse(main.ratingDialog.isShowing());
        assertTrue(prefs().getBoolean(PrefsHelper.ratingKey, false));
        assertTrue(started().isEmpty());
        assertNull(home().ratingDialog);

        // Clearing the flag alone brings the prompt back on the next launch. A rating of 4 then
        // opens the app's store page and sets the flag again.
        prefs().edit().putBoolean(PrefsHelper.ratingKey, false).commit();
        MainActivity again = home();
        ((SimpleRatingBar) again.ratingDialog.findViewById(R.id.ratingBar)).setRating(4);
        assertEquals("https://play.google.com/store/apps/details?id=com.galmerix.animetvhd", nextStarted().getDataString());
        assertTrue(prefs().getBoolean(PrefsHelper.ratingKey, false));
    }

    @Test
    public void deviceInfoIsPostedOnce() throws Exception {
        site.infoPosts.clear();
        home();
        waitFor(() -> !site.infoPosts.isEmpty());
        JSONObject info = new JSONObject(site.infoPosts.get(0));
        assertEquals(AdIdService.ID, info.getString("advertising_id"));
        // This is true because AdIdService answers 1 for every code except 1.
        assertTrue(info.getBoolean("limit_ad_tracking"));
        assertTrue(prefs().getBoolean(PrefsHelper.getInfoKey, false));

        home();
        // Gives a second post time to arrive; the stored getInfoKey flag keeps the count at one.
        Thread.sleep(300);
        assertEquals(1, site.infoPosts.size());
    }

    @Test
    public void installReferrerIsLogged() {
        home();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("testtest")) logged.add(item.type + " " + item.msg);
        // The referrer is logged under tag testtest at error level, then each timestamp is logged
        // at debug level followed by " time".
        assertEquals("[" + Log.ERROR + " utm_source=google-play&utm_content=com.galmerix.animetvhd, "
                + Log.DEBUG + " " + ReferrerService.CLICK + " time, "
                + Log.DEBUG + " " + ReferrerService.INSTALL_BEGIN + " time]", logged.toString());
    }
}

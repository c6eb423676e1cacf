/*
 * Follows the launch path. The launcher intent's activity must be FirstActivity, which applies the
 * config defaults, starts MainActivity and finishes. MainActivity then fills its home and genre
 * lists. A second test removes the network and checks that the start's dialog leads to the Wi-Fi
 * settings.
 */
package com.galmerix.animetvhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import app.util.AppConfigKeys;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import d.d.c.k.a_2;

/**
 * The start: the launcher's activity through to the home screen, printed. The README's start
 * command runs startsFromLauncherAndShowsHome.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void startsFromLauncherAndShowsHome() throws Exception {
        // The activity class is read from the package's launcher intent, so the test starts
        // whatever the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        assertTrue(first instanceof FirstActivity);
        waitFor(first::isFinishing);
        // The defaults resource was applied: the chooser's update switch reads "0".
        assertEquals("0", a_2.a().a(AppConfigKeys.updateKey));
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        MainActivity main = start(MainActivity.class, home);
        // The rows are read only after the home adapter is set.
        waitFor(() -> main.rcvHome.getAdapter() != null);
        List<String> rows = rows(main.rcvHome);
        List<String> genres = rows(main.rcvGenres);
        System.out.println("== " + main.toolbar.getTitle());
        rows.forEach(row -> System.out.println("  " + row));
        System.out.println("== Genres");
        genres.forEach(genre -> System.out.println("  " + genre));
        // Eight home rows with Naruto's episode 7 first, and three genres in this order.
        assertEquals("Naruto | Episode 7", rows.get(0));
        assertEquals(8, rows.size());
        assertEquals("[Action, Comedy, Romance]", genres.toString());
    }

    @Test
    public void withoutNetworkTheStartOffersWifiSettings() {
        // With no active network the start shows its dialog instead of going on.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start(FirstActivity.class, new Intent(app, FirstActivity.class));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        // The dialog's positive button must start the Wi-Fi settings screen.
        assertTrue(started().contains(Settings.ACTION_WIFI_SETTINGS));
    }
}

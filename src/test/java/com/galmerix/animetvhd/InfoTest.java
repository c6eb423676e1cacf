/*
 * Tests InfoActivity and AnimeStorage. The anime page fills the title and both episode lists, and
 * tapping an episode records it once per anime and opens ChooseActivity. Watched rows are coloured
 * on reopening, and the favourite toggles. Storage reading returns what it can when permission is
 * denied or an entry is bad.
 */
package com.galmerix.animetvhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;

import app.anime.ui.AnimeStorage;
import app.model.Anime;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoTest extends AppTest {
    static final String NARUTO = "https://www20.gogoanimes.tv/category/naruto";

    private InfoActivity open() {
        InfoActivity info = start(InfoActivity.class, new Intent(app, InfoActivity.class).putExtra("url", NARUTO));
        waitFor(() -> info.rcvEpisode.getAdapter() != null);
        return info;
    }

    private int rowColor(RecyclerView view, int position) {
        InfoActivity.EpisodeAdapter adapter = (InfoActivity.EpisodeAdapter) view.getAdapter();
        InfoActivity.EpisodeAdapter.MyViewHolder holder = adapter.createViewHolder(view, 0);
        adapter.bindViewHolder(holder, position);
        // The background must be a ColorDrawable, or the cast throws.
        return ((ColorDrawable) holder.tvNameEpisode.getBackground()).getColor();
    }

    @Test
    public void showsEpisodesRecordsWatchedOnesAndTogglesTheFavourite() throws Exception {
        InfoActivity info = open();
        assertEquals("Naruto", info.tvTitle.getText().toString());
        // The short list shows the five newest episodes, newest first, while the full list holds
        // all seven.
        assertEquals(Arrays.asList("Episode 7", "Episode 6", "Episode 5", "Episode 4", "Episode 3"), rows(info.rcvEpisode));
        assertEquals(7, info.rcvEpisodeFull.getAdapter().getItemCount());

        String other = "https://www20.gogoanimes.tv/category/bleach";
        // A record for another anime is written first, to show that tapping keeps it.
        AnimeStorage.writeFile(info, "[{\"urlanime\":\"" + other + "\",\"urlepisode\":\"e1\"}]", AnimeStorage.episodeFileName);
        // Two taps on the same episode still leave one Naruto record, so repeats are not stored
        // twice.
        click(info.rcvEpisode, 2);
        click(info.rcvEpisode, 2);
        Intent choose = nextStarted();
        assertEquals(ChooseActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("https://www20.gogoanimes.tv/naruto-episode-5", choose.getStringExtra("url"));
        // The search text is the anime title plus the row's episode name.
        assertEquals("Naruto Episode 5", choose.getStringExtra("keysearch"));
        assertEquals(1, AnimeStorage.loadEpisodes(info, NARUTO).size());
        assertEquals(1, AnimeStorage.loadEpisodes(info, other).size());

        InfoActivity reopened = open();
        int watched = app.getResources().getColor(R.color.colorBackground);
        // Row 2 is Episode 5, the one tapped, and it now has the watched background; row 1 does
        // not.
        assertEquals(watched, rowColor(reopened.rcvEpisode, 2));
        assertTrue(watched != rowColor(reopened.rcvEpisode, 1));

        // The first tap stores the anime's page and title as the first favourite; the second tap,
        // after the looper idles, removes it.
        reopened.imgFavorite.performClick();
        ArrayList<Anime> favourites = AnimeStorage.loadCartoons(reopened);
        assertEquals(NARUTO, favourites.get(0).url);
        assertEquals("Naruto", favourites.get(0).title);
        waitFor(() -> true); // lets the tap debounce pass
        reopened.imgFavorite.performClick();
        assertTrue(AnimeStorage.loadCartoons(reopened).isEmpty());
    }

    @Test
    public void storageWithoutPermissionAsksAndReadsNothing() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AnimeStorage.writeFile(activity, "[{\"url\":\"u\",\"img\":\"i\",\"title\":\"t\",\"updatetime\":1}]", AnimeStorage.cartoonFileName);
        // With read access denied, loading returns an empty list and requests the permission
        // instead of reading the file written above.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(AnimeStorage.loadCartoons(activity).isEmpty());
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void storageKeepsWhatItReadBeforeABadEntry() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        JSONArray cartoons = new JSONArray("[{\"url\":\"a\",\"img\":\"i\",\"title\":\"A\",\"updatetime\":1},"
                + "{\"url\":\"b\",\"img\":\"i\",\"title\":\"B\"},{\"url\":\"c\",\"img\":\"i\",\"title\":\"C\",\"updatetime\":3}]");
        AnimeStorage.writeFile(activity, cartoons.toString(), AnimeStorage.cartoonFileName);
        // Entry b lacks updatetime, so reading stops there: only a is kept, and the valid entry c
        // is never reached.
        assertEquals(1, AnimeStorage.loadCartoons(activity).size());

        AnimeStorage.writeFile(activity, "[{\"urlanime\":\"x\",\"urlepisode\":\"e\"}, not json", AnimeStorage.episodeFileName);
        // A file that is not valid JSON yields an empty list rather than an error.
        assertTrue(AnimeStorage.loadEpisodes(activity, "x").isEmpty());
    }
}

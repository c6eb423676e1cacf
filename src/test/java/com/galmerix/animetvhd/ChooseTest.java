/*
 * Tests ChooseActivity when it is started with an episode URL and a search text. In default mode
 * it lists the episode page's servers, in video mode the search results, and in update mode it
 * shows only an update prompt. Each test runs startup first.
 */
package com.galmerix.animetvhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import app.util.AppConfigKeys;

import d.d.c.k.a_2;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChooseTest extends AppTest {

    @Before
    public void startApp() {
        startUp();
    }

    private ChooseActivity choose(String keysearch) {
        return start(ChooseActivity.class, new Intent(app, ChooseActivity.class)
                .putExtra("url", "https://www20.gogoanimes.tv/naruto-episode-5").putExtra("keysearch", keysearch));
    }

    private void config(String key, String value) {
        // Used before choose() so that the activity starts with the value in place.
        a_2.a().a(Collections.<String, Object>singletonMap(key, value), a_2.NAMESPACE, true);
    }

    @Test
    public void listsTheEpisodePageServersAndStreamsTheTappedOne() {
        ChooseActivity chooser = choose("Naruto: Episode-5");
        // The colon and the dash each become a space, hence the double space.
        assertEquals("Naruto  Episode 5", chooser.keySearch);
        waitFor(() -> chooser.rcvServer.getAdapter() != null);
        // Row texts keep the trailing space that the server names carry.
        assertEquals(Arrays.asList("VIDSTREAMING ", "MP4UPLOAD "), rows(chooser.rcvServer));
        // Position 1 is the second server; its embed link is passed to StreamActivity as url.
        click(chooser.rcvServer, 1);
        Intent stream = nextStarted();
        assertEquals(StreamActivity.class.getName(), stream.getComponent().getClassName());
        assertEquals("https://www.mp4upload.com/embed-naruto-5.html", stream.getStringExtra("url"));
    }

    @Test
    public void videoModeListsTheSearchResults() {
        config(AppConfigKeys.modeTube, "1");
        ChooseActivity chooser = choose("Naruto Episode 5");
        waitFor(() -> chooser.rcvServer.getAdapter() != null);
        // The query is the search text with its spaces encoded as %20.
        assertTrue(site.requests.contains("/youtube/v3/search?part=snippet&type=video&q=Naruto%20Episode%205&key=YOUR_YOUTUBE_API_KEY"));
        assertEquals(Arrays.asList("NARUTO EPISODE 5 ENGLISH SUB", "NARUTO EPISODE 5 REVIEW"), rows(chooser.rcvServer));
        click(chooser.rcvServer, 0);
        // Tapping a result streams that video's embed address.
        assertEquals("https://www.youtube.com/embed/nrt5a", nextStarted().getStringExtra("url"));
    }

    @Test
    public void updateModeOnlyOffersTheUpdate() {
        config(AppConfigKeys.updateKey, "1");
        ChooseActivity chooser = choose("Naruto Episode 5");
        // The prompt shows during start, before any server load. Confirming it opens the app's
        // store page, and the server list stays empty.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !alert.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=com.galmerix.animetvhd", nextStarted().getDataString());
        assertEquals(0, chooser.servers.size());
    }
}

/*
 * Drives the list screens against the test site: a genre list that adds the next page when the end
 * is reached, search with paging and a failed load that can be retried, and favourites read from
 * local storage. Each test starts an activity with its extras, waits on the activity's items and
 * loadingMore fields, and compares the rendered rows. site.requests shows which pages were asked
 * for.
 */
package com.galmerix.animetvhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import app.anime.ui.AnimeStorage;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListTest extends AppTest {

    @Before
    public void startApp() {
        startUp();
    }

    @Test
    public void genreListLoadsTheNextPageAtTheEndUntilAPageIsEmpty() {
        PopularActivity list = start(PopularActivity.class, new Intent(app, PopularActivity.class)
                .putExtra("url", "https://www20.gogoanimes.tv/genre/action").putExtra("title", "Action"));
        // Waiting for loadingMore to clear as well as for four items lets the next scroll start a
        // new load.
        waitFor(() -> list.items.size() == 4 && !list.loadingMore);
        assertEquals("Action", list.toolbar.getTitle().toString());
        assertEquals("Naruto | Released: 2002", rows(list.recyclerView.recycler).get(0));

        // Each insert is logged as start+count. A whole-list refresh would log nothing, so the
        // check below proves that page 2 came in as one range after the first four rows: start 4,
        // count 2, giving [4+2].
        List<String> inserted = new ArrayList<>();
        list.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        // From here on, the background work of each AsyncTask runs on the calling thread, so a
        // scroll's page read happens during the scroll itself.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        list.recyclerView.recycler.scrollBy(0, 10000);
        assertEquals(4, list.items.size()); // page 2 is read, and reaches the list on the main thread
        waitFor(() -> list.items.size() == 6 && !list.loadingMore);
        assertEquals("[4+2]", inserted.toString());
        assertEquals(Arrays.asList("Hunter x Hunter | Released: 2011", "One Punch Man | Released: 2015"),
                rows(list.recyclerView.recycler).subList(4, 6));

        list.recyclerView.recycler.scrollBy(0, 10000);
        // Page 3 brings no items. Once it has been requested, the activity keeps loadingMore set
        // while the recycler's own isLoadingMore is cleared.
        waitFor(() -> site.requests.contains("/genre/action?page=3") && list.loadingMore && !list.recyclerView.isLoadingMore);
        // Leaving the end and reaching it again would ask for page 4 if paging were still open.
        list.recyclerView.recycler.scrollBy(0, -100);
        list.recyclerView.recycler.scrollBy(0, 10000);
        waitFor(() -> true);
        // Still page 3 with six items: the empty page ended the paging.
        assertEquals(3, list.page);
        assertEquals(6, list.items.size());
    }

    @Test
    public void searchShowsTheResultsOfTheQuery() throws Exception {
        SearchAniActivity search = start(SearchAniActivity.class, new Intent(app, SearchAniActivity.class));
        SearchView view = (SearchView) shadowOf(search).getOptionsMenu().findItem(R.id.action_search).getActionView();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        view.setQuery("one p", true);
        assertTrue(search.items.isEmpty()); // the page is read, and reaches the list on the main thread
        waitFor(() -> search.items.size() == 2);
        // The space in the query is sent as + and paging restarts at page 1.
        assertTrue(site.requests.contains("/search.html?keyword=one+p&page=1"));
        assertEquals(Arrays.asList("One Piece | Released: 1999", "One Punch Man | Released: 2015"), rows(search.recyclerView.recycler));
        click(search.recyclerView.recycler, 1);
        assertEquals("https://www20.gogoanimes.tv/category/one-punch-man", nextStarted().getStringExtra("url"));

        // A new query replaces the old results instead of adding to them: four rows, with Naruto
        // first.
        view.setQuery("a", true);
        waitFor(() -> search.items.size() == 4 && !search.loadingMore);
        assertTrue(site.requests.contains("/search.html?keyword=a&page=1"));
        assertEquals("Naruto | Released: 2002", rows(search.recyclerView.recycler).get(0));

        String port = System.getProperty("site.port");
        // A socket bound to port 0 gets a free port. Once it is closed nothing listens there, so
        // the next page load fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("site.port", String.valueOf(closed.getLocalPort()));
        }
        search.recyclerView.recycler.scrollBy(0, 10000);
        waitFor(() -> "Could not load the page".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("site.port", port);
        // The failed load left paging open, so reaching the end again retries page 2 against the
        // restored port and adds its two rows.
        search.recyclerView.recycler.scrollBy(0, -100);
        search.recyclerView.recycler.scrollBy(0, 10000);
        waitFor(() -> search.items.size() == 6);
        assertTrue(site.requests.contains("/search.html?keyword=a&page=2"));
    }

    @Test
    public void favouritesShowNewestFirst() {
        FavActivity setup = start(FavActivity.class, new Intent(app, FavActivity.class));
        // The file is written with the first activity as its Context, before a second start reads
        // it. Old is stored first and has the lower updatetime.
        AnimeStorage.writeFile(setup, "[{\"url\":\"https://site/category/old\",\"img\":\"i\",\"title\":\"Old\",\"updatetime\":1},"
                + "{\"url\":\"https://site/category/new\",\"img\":\"i\",\"title\":\"New\",\"updatetime\":2}]", AnimeStorage.cartoonFileName);
        FavActivity favourites = start(FavActivity.class, new Intent(app, FavActivity.class));
        // Rows are ordered by updatetime, highest first, so New (2) comes before Old (1).
        assertEquals(Arrays.asList("New", "Old"), rows(favourites.recyclerView.recycler));
        click(favourites.recyclerView.recycler, 0);
        Intent info = nextStarted();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("https://site/category/new", info.getStringExtra("url"));
    }
}

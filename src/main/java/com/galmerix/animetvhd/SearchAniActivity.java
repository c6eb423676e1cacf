/*
 * Searches by keyword and shows the results as a list that keeps loading as the user scrolls.
 * Nothing loads until a query is submitted from the toolbar SearchView. Submitting clears items,
 * resets page to 1 and starts a SearchLoadTask, and later pages come from onMoreAsked, which
 * raises page and starts another task. Each task builds its address from searchUrlTemplate, the
 * encoded keyword and page, and parses the rows off the main thread. It then appends them to items
 * and notifies the adapter, while loadingMore blocks overlapping scroll loads and stops paging
 * after an empty page.
 */
package com.galmerix.animetvhd;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import app.model.Anime;
import app.model.HomeData;
import app.util.AppConfigKeys;
import app.util.AppHelper;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import d.d.c.k.a_2;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SearchAniActivity extends AppCompatActivity implements OnMoreListener {
    public Toolbar toolbar;
    public SuperRecyclerView recyclerView;

    public SearchAdapter adapter;
    /**
     * True while a page load runs, and left true after a page adds no rows, so scrolling stops
     * starting loads.
     */
    public boolean loadingMore = false;
    /**
     * Shared with the adapter; it is cleared on each new query and added to only in onPostExecute.
     */
    public ArrayList<HomeData> items;
    public a_2 remoteConfig;

    public static String TAG = "TAG_searchactivity";
    public String baseUrl = "https://www20.gogoanimes.tv/";
    /**
     * The {keyword} marker is replaced by the URL-encoded query and the page number is appended,
     * so keyword one piece at page 2 ends in keyword=one+piece&page=2.
     */
    public String searchUrlTemplate = "https://www22.gogoanimes.tv//search.html?keyword={keyword}&page=";
    /**
     * Null until the first query is submitted; a load that runs before then throws while encoding
     * it, and the task records that as a failure.
     */
    public String keyword;
    /**
     * Next page to request; a new query resets it to 1, a scroll raises it, and a failed load
     * lowers it again.
     */
    public int page = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_ani);
        ButterKnife.bind(this);

        toolbar.setTitle("Search");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Read again on every row bind to get the image suffix.
        remoteConfig = a_2.a();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        items = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SearchAdapter();
        recyclerView.setAdapter(adapter);
        // Registers the scroll listener with a threshold of 1 item from the end of the list.
        recyclerView.setupMoreListener(this,1);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // A load is in flight or paging has ended, so the spinner is hidden because no task will
        // follow to clear it.
        if(loadingMore) {
            recyclerView.getMoreProgressView().setVisibility(View.GONE);
            return;
        }

        //Load the next page
        page++;
        // page was raised just above; a failure in this task steps it back.
        SearchLoadTask task = new SearchLoadTask();
        task.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_toolbar, menu);
        MenuItem searchitem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchitem.getActionView();
        searchView.setQueryHint("Search");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String keywordInput) {
                // The task reads this field when it runs, so it uses the most recently submitted
                // text.
                keyword = keywordInput;
                // A new query starts over from its first page.
                items.clear();
                // The empty list is announced before the new task starts, so old results disappear
                // at once.
                adapter.notifyDataSetChanged();
                // With page at 1 and items empty, the task's previousCount is 0, so it shows the
                // dialog and refreshes the whole adapter.
                page = 1;
                //Load search data
                SearchLoadTask task = new SearchLoadTask();
                task.execute();
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never starts a search; returning true reports the change as
                // handled.
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Loads one page of results: onPreExecute records the list size and sets loadingMore,
     * doInBackground fetches and parses without touching items, and onPostExecute merges the rows
     * on the main thread. A new instance is needed for each page.
     */
    public class SearchLoadTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;
        /**
         * List size before this page; it picks between a full refresh and a range insert, and it
         * counts the rows added.
         */
        public int previousCount = 0;
        /** The page's rows, read on the worker thread and added to items on the main thread. */
        public ArrayList<HomeData> loaded = new ArrayList<>();
        /**
         * Set when any step threw, including encoding a null keyword; rows parsed before that
         * point are still added.
         */
        public boolean failed = false;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            previousCount = items.size();
            loadingMore = true;

            // Built on every run, because onPostExecute dismisses it unconditionally.
            progressDialog = new SearchProgressDialog(this, SearchAniActivity.this, R.style.full_screen_dialog);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            // Offline, only the no-internet dialog appears and the background fetch still runs.
            if (AppHelper.isNetworkConnected(SearchAniActivity.this)) {
                //Show progress dialog only at first load
                if(previousCount == 0) {
                    progressDialog.show();
                }
            } else {
                AppHelper.showNoInternetDialog(SearchAniActivity.this);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // URLEncoder form-encodes the keyword as UTF-8, so spaces become + and reserved
                // characters become %XX escapes.
                String query = searchUrlTemplate.replace("{keyword}", URLEncoder.encode(keyword, "UTF-8")) + page;
                Log.e(TAG, "url query: " + query);
                Document doc = AppHelper.getDocument(query);

                //Parse data
                Elements animeLst = doc.select("div.last_episodes>ul.items>li");
                // Each li under ul.items in div.last_episodes is one result; none at all leaves
                // loaded empty, which ends paging.
                for ( Element e : animeLst ) {
                    Anime anime = new Anime();
                    // A missing part leaves its Anime field as constructed, and the row is still
                    // kept.
                    Element ename = e.getElementsByClass("name").first();
                    if(ename != null) anime.title = ename.text();
                    Element eurl = e.getElementsByTag("a").first();
                    if(eurl != null) anime.url = baseUrl + eurl.attr("href").trim();
                    Element eimage= e.getElementsByTag("img").first();
                    if(eimage != null) anime.imageUrl = eimage.attr("src");
                    Element esum = e.getElementsByClass("released").first();
                    if(esum != null) anime.released = esum.text();
                    HomeData item = new HomeData();
                    item.anime = anime;
                    loaded.add(item);
                }
            } catch (Exception e) {
                // Any exception stops parsing at the current entry, while rows already in loaded
                // are kept.
                e.printStackTrace();
                failed = true;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Cleared first so the branch below can set it again to stop paging.
            loadingMore = false;
            items.addAll(loaded);
            // A list that was empty before gets a full refresh; otherwise, 20 rows before and 35
            // after gives notifyItemRangeInserted(20, 15).
            if(previousCount == 0) adapter.notifyDataSetChanged();
            else adapter.notifyItemRangeInserted(previousCount, items.size() - previousCount);
            //If did not load more items, disable server call to load more data by scroll
            if(failed) {
                // The page is asked for again on the next scroll.
                page--;
                Toast.makeText(SearchAniActivity.this, "Could not load the page", Toast.LENGTH_SHORT).show();
            } else if(items.size() - previousCount == 0) loadingMore = true;
            // Dismissed whether or not it was shown.
            progressDialog.dismiss();
        }
    }

    /**
     * Reads items directly and keeps no copy, so every change to items must be followed by a
     * notify call.
     */
    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView imgPopular;
            public TextView tvNameAnime;
            public TextView tvSumAnime;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final HomeData item = items.get(position);
            // The image URL gets a suffix read through remoteConfig under AppConfigKeys.imgFake.
            String fakeParam = remoteConfig.a(AppConfigKeys.imgFake);
            // The placeholder drawable fills the image view while Glide fetches the picture.
            Glide.with(SearchAniActivity.this)
                    .load(item.anime.imageUrl + fakeParam)
                    .placeholder(getResources().getDrawable(R.drawable.placeholder)).into(holder.imgPopular);
            holder.tvNameAnime.setText(item.anime.title);
            holder.tvSumAnime.setText(item.anime.released);

            // Changing background color
            if(position % 2 != 0)  {
                // Odd positions use colorPrimary and even ones colorBackground, which gives
                // alternating row stripes.
                holder.itemView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            } else  {
                holder.itemView.setBackgroundColor(getResources().getColor(R.color.colorBackground));
            }
            // The click handler keeps the bind-time position and opens InfoActivity for that entry
            // in items.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InfoActivity.navigate(SearchAniActivity.this, items.get(position));
                }
            });
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Search rows reuse the item_popular layout, so their holder binds the same ids as the
            // popular list.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}

/*
 * Shows a paged list of anime, scraped from a listing address given in the launching intent, that
 * keeps loading as the user scrolls. onCreate sets up the list and starts a PopularLoadTask for
 * page 1, and each scroll near the end calls onMoreAsked, which raises page and starts another
 * task. A task fetches urlPrefix + page off the main thread and parses the rows into its own list.
 * Back on the main thread it appends them to items and notifies the adapter, which draws straight
 * from items. The shared loadingMore flag keeps loads from overlapping and stops paging after a
 * page returns no rows.
 */
package com.galmerix.animetvhd;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PopularActivity extends AppCompatActivity implements OnMoreListener {
    public Toolbar toolbar;
    public SuperRecyclerView recyclerView;
    public FrameLayout bannerview;

    public PopularAdapter adapter;
    /**
     * True while a page load runs, and left true for good once a page adds no rows, so onMoreAsked
     * starts no more loads.
     */
    public boolean loadingMore = false;
    /**
     * Backing list for the adapter; rows are added only in onPostExecute on the main thread, never
     * from the worker thread.
     */
    public ArrayList<HomeData> items;
    public a_2 remoteConfig;

    /**
     * Set in onCreate to the intent's url followed by ?page=, so appending page gives the request;
     * for example, a url ending in /popular.html at page 2 becomes /popular.html?page=2.
     */
    public String urlPrefix = "";
    /**
     * Next page to request; it starts at 1, onMoreAsked raises it before each extra load, and a
     * failed load lowers it again.
     */
    public int page = 1;

    public static String TAG = "TAG_popularactivity";
    /**
     * Put in front of each row's trimmed link href to build the Anime.url that InfoActivity
     * receives.
     */
    public String baseUrl = "https://www20.gogoanimes.tv/";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular);
        ButterKnife.bind(this);

        // The launching intent supplies both this toolbar title and the listing address read
        // further down.
        String title = getIntent().getStringExtra("title");
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The value stored under AppConfigKeys.adsBanner goes to AppHelper.loadBanner, which fills
        // the bannerview container.
        remoteConfig = a_2.a();
        AppHelper.loadBanner(this, bannerview, remoteConfig.a(AppConfigKeys.adsBanner));

        String url = getIntent().getStringExtra("url");
        urlPrefix = url + "?page=";

        items = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new PopularAdapter();
        recyclerView.setAdapter(adapter);
        // Makes this activity the more-listener; the 1 is how close to the end of the list
        // scrolling must come before the library asks for more.
        recyclerView.setupMoreListener(this,1);

        //Load the first page when opening
        PopularLoadTask task = new PopularLoadTask();
        // Nothing else starts the first page, so without this call the list would stay empty until
        // a scroll.
        task.execute();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Either a load is in flight or paging has ended, so the library's more-progress spinner
        // is hidden because no task will follow to clear it.
        if(loadingMore) {
            recyclerView.getMoreProgressView().setVisibility(View.GONE);
            return;
        }

        //Load the next page
        page++;
        // page was raised just above, so this task asks for the next page; if it fails,
        // onPostExecute steps page back.
        PopularLoadTask task = new PopularLoadTask();
        task.execute();
    }

    /**
     * Loads one page in three steps: onPreExecute records the current size and sets loadingMore,
     * doInBackground fetches and parses without touching items, and onPostExecute merges the rows
     * on the main thread. An AsyncTask runs only once, so every page needs a new instance.
     */
    public class PopularLoadTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;
        /**
         * Size of items before this page arrives; it picks between a full refresh and a range
         * insert, and it measures how many rows were added.
         */
        public int previousCount = 0;
        /** The page's rows, read on the worker thread and added to items on the main thread. */
        public ArrayList<HomeData> loaded = new ArrayList<>();
        /**
         * Set when fetching or parsing threw; rows parsed before the exception stay in loaded and
         * are still added.
         */
        public boolean failed = false;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            previousCount = items.size();
            loadingMore = true;

            // The dialog is built even when it is not shown, because onPostExecute dismisses it on
            // every run.
            progressDialog = new PopularProgressDialog(this, PopularActivity.this, R.style.full_screen_dialog);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            // With no connection, only the no-internet dialog appears, and the task still goes on
            // to its background step.
            if (AppHelper.isNetworkConnected(PopularActivity.this)) {
                //Show progress dialog only at first load
                if(previousCount == 0) {
                    progressDialog.show();
                }
            } else {
                AppHelper.showNoInternetDialog(PopularActivity.this);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // page is read on the worker thread after onMoreAsked has already raised it.
                String query = urlPrefix + page;
                Log.e(TAG, "url query: " + query);
                Document doc = AppHelper.getDocument(query);

                //Parse data
                Elements animeLst = doc.select("div.last_episodes>ul.items>li");
                // Each li under ul.items inside div.last_episodes is one entry; a page with none
                // leaves loaded empty, and onPostExecute then ends paging.
                for ( Element e : animeLst ) {
                    Anime anime = new Anime();
                    // Each of the four parts may be missing; the matching Anime field is then left
                    // as constructed, and the row is still kept.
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
                // Any exception, network errors included, stops parsing at that entry.
                e.printStackTrace();
                failed = true;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // The flag is cleared first so the branch below can set it again when paging must
            // stop.
            loadingMore = false;
            items.addAll(loaded);
            // When the list was empty before, the whole adapter refreshes; otherwise only the new
            // range is announced, so 20 rows before and 40 after gives notifyItemRangeInserted(20,
            // 20).
            if(previousCount == 0) adapter.notifyDataSetChanged();
            else adapter.notifyItemRangeInserted(previousCount, items.size() - previousCount);
            //If did not load more items, disable server call to load more data by scroll
            if(failed) {
                // The page is asked for again on the next scroll.
                page--;
                Toast.makeText(PopularActivity.this, "Could not load the page", Toast.LENGTH_SHORT).show();
            } else if(items.size() - previousCount == 0) loadingMore = true;
            // Dismissed whether or not onPreExecute showed it.
            progressDialog.dismiss();
        }
    }

    /**
     * Reads items directly and keeps no copy, so every change to items needs a notify call like
     * the ones the load task makes.
     */
    public class PopularAdapter extends RecyclerView.Adapter<PopularAdapter.MyViewHolder> {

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
            // The image URL gets a suffix read through remoteConfig under AppConfigKeys.imgFake before
            // Glide loads it.
            String fakeParam = remoteConfig.a(AppConfigKeys.imgFake);
            // The placeholder drawable shows in the row image while Glide fetches the picture.
            Glide.with(PopularActivity.this)
                    .load(item.anime.imageUrl + fakeParam)
                    .placeholder(getResources().getDrawable(R.drawable.placeholder)).into(holder.imgPopular);
            holder.tvNameAnime.setText(item.anime.title);
            holder.tvSumAnime.setText(item.anime.released);

            // Changing background color
            if(position % 2 != 0)  {
                // Odd positions get colorPrimary and even ones colorBackground, which gives
                // alternating stripes that start with colorBackground at position 0.
                holder.itemView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            } else  {
                holder.itemView.setBackgroundColor(getResources().getColor(R.color.colorBackground));
            }
            // The click handler keeps the position from bind time and opens InfoActivity for the
            // entry at that index in items.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InfoActivity.navigate(PopularActivity.this, items.get(position));
                }
            });
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows use item_popular, whose ids the generated holder binding looks up.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}

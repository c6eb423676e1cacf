/*
 * Home screen. onCreate binds the views, places a banner ad from remote config and starts
 * LoadAnimeTask. The task scrapes the home page into rows and into the drawer's genre list.
 * onCreate also connects the install referrer client and counts sessions to decide on the rating
 * prompt. On a first run it starts a thread that reads the advertising info; onAdInfo then posts
 * that info once and records that it was sent.
 */
package com.galmerix.animetvhd;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ads.identifier.AdInfoClient;
import ads.identifier.AdInfoTask;
import ads.identifier.AdvertisingInfo;
import app.anime.ui.AnimeItemClickListener;
import app.anime.ui.DeviceInfoListener;
import app.anime.ui.GenreClickListener;
import app.anime.ui.InfoRequest;
import app.anime.ui.InstallReferrerListener;
import app.anime.ui.MainProgressDialog;
import app.anime.ui.NoOpClickListener;
import app.anime.ui.NoOpErrorListener;
import app.anime.ui.RatingChangeListener;
import app.model.Anime;
import app.model.Episode;
import app.model.Genre;
import app.model.HomeData;
import app.util.AppConfigKeys;
import app.util.AppHelper;
import app.util.PrefsHelper;

import d.d.c.k.a_2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Home screen: the site's recent episodes, and its genres in the drawer.
 */
public class MainActivity extends AppCompatActivity implements AdInfoClient.Listener {
    /**
     * The session on which the rating prompt first shows.
     */
    public static final int RATING_SESSION_THRESHOLD = 5;

    public Toolbar toolbar;
    public DrawerLayout mDrawer;
    public LinearLayout drawerPanel;
    public RecyclerView rcvHome;
    public RecyclerView rcvGenres;
    public FrameLayout bannerview;

    /**
     * Filled by LoadAnimeTask on a background thread and read by GenresAdapter only after
     * onPostExecute has set it.
     */
    public ArrayList<Genre> genres = new ArrayList<>();
    public Dialog ratingDialog;
    public InstallReferrerClient referrerClient;
    /**
     * Set in onCreate before loadBanner reads the banner unit from it.
     */
    public a_2 remoteConfig;

    public String baseUrl = "https://www20.gogoanimes.tv/";
    /**
     * Endpoint that onAdInfo posts the device info to.
     */
    public String infoUrl = "https://www20.gogoanimes.tv/deviceinfo";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        drawerPanel.setOnClickListener(new NoOpClickListener(this));
        // Assigned before the next line reads a value through it.
        remoteConfig = a_2.a();
        AppHelper.loadBanner(this, bannerview, remoteConfig.a(AppConfigKeys.adsBanner));
        rcvHome.setLayoutManager(new LinearLayoutManager(this));
        rcvGenres.setLayoutManager(new LinearLayoutManager(this));
        // Started after both layout managers are set, since onPostExecute attaches the adapters.
        new LoadAnimeTask().execute();

        referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerListener(this));

        // The stored count plus one is this launch's number, and commit writes it at once. With
        // the threshold at 5, launches 1 to 4 show no prompt, and every launch from 5 onward shows
        // it until the rating flag is set.
        int sessions = PrefsHelper.getIntPref(this, PrefsHelper.sessionCountKey) + 1;
        getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE).edit().putInt(PrefsHelper.sessionCountKey, sessions).commit();
        if (sessions >= RATING_SESSION_THRESHOLD && !PrefsHelper.getBooleanPref(this, PrefsHelper.ratingKey)) {
            ratingDialog = new Dialog(this);
            ratingDialog.setContentView(R.layout.dialog_rating);
            SimpleRatingBar ratingBar = ratingDialog.findViewById(R.id.ratingBar);
            ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
            ratingDialog.show();
        }

        // Until the info flag is set, each launch starts the background read of the advertising
        // info; onAdInfo sets the flag.
        if (!PrefsHelper.getBooleanPref(this, PrefsHelper.getInfoKey)) {
            new Thread(new AdInfoTask(new AdInfoClient(this), this)).start();
        }
    }

    /**
     * Sends the device's advertising info once; runs on the device info thread.
     */
    @Override
    public void onAdInfo(Context context, AdvertisingInfo info) {
        try {
            JSONObject json = new JSONObject();
            json.put("advertising_id", info.advertisingId);
            json.put("limit_ad_tracking", info.limitAdTracking);
            // Posts the id and the limit flag as JSON; the listeners passed in handle the reply
            // and any error.
            Volley.newRequestQueue(context).add(new InfoRequest(this, Request.Method.POST, infoUrl,
                    new DeviceInfoListener(this), new NoOpErrorListener(this), json));
            // The flag is written as soon as the request is queued, before any reply arrives.
            getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE).edit().putBoolean(PrefsHelper.getInfoKey, true).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu id opens its own screen and returns true to mark the item handled; other ids
        // go to the default handling.
        if (item.getItemId() == R.id.action_open_search) {
            startActivity(new Intent(this, SearchAniActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_favorites) {
            startActivity(new Intent(this, FavActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_read) {
            startActivity(new Intent(this, ReadActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the home page: its recent episodes into the rows and its genres into the drawer.
     */
    public class LoadAnimeTask extends AsyncTask<Void, Void, Void> {
        public final MainActivity activity = MainActivity.this;
        /**
         * Home rows built on the background thread and read by HomeAdapter after onPostExecute.
         */
        public final ArrayList<HomeData> items = new ArrayList<>();
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new MainProgressDialog(this, activity, R.style.full_screen_dialog);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            // Offline, the no-internet dialog shows instead, the fetch fails, and both lists stay
            // empty.
            if (AppHelper.isNetworkConnected(activity)) {
                progressDialog.show();
            } else {
                AppHelper.showNoInternetDialog(activity);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Runs off the main thread; items and genres are filled here and only attached to
                // views in onPostExecute.
                Document doc = AppHelper.getDocument(baseUrl);
                // Each item in the recent-episodes list becomes one row holding its anime and its
                // latest episode.
                for (Element e : doc.select("div.last_episodes>ul.items>li")) {
                    HomeData item = new HomeData();
                    item.anime = new Anime();
                    item.anime.title = e.select(".name").text();
                    // The anime url and the episode url come from two different links in the same
                    // list item, each trimmed and prefixed with baseUrl.
                    item.anime.url = baseUrl + e.select(".name a").attr("href").trim();
                    item.anime.imageUrl = e.select("img").attr("src");
                    item.episode = new Episode();
                    item.episode.name = e.select(".episode").text();
                    item.episode.url = baseUrl + e.select(".episode a").attr("href").trim();
                    items.add(item);
                }
                // Genre links from the page's navigation fill the drawer list.
                for (Element e : doc.select("nav.genre li>a")) {
                    Genre genre = new Genre();
                    genre.name = e.text();
                    genre.url = baseUrl + e.attr("href").trim();
                    genres.add(genre);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // The adapters are created only after scraping finishes, so their counts already
            // include every scraped row and genre.
            rcvHome.setAdapter(new HomeAdapter());
            rcvGenres.setAdapter(new GenresAdapter());
            // Dismissed whether or not it was shown.
            progressDialog.dismiss();
        }

        public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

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
            public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular, parent, false);
                return new MyViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                HomeData item = items.get(position);
                // The placeholder stays visible until the image has loaded.
                Glide.with(activity).load(item.anime.imageUrl)
                        .placeholder(getResources().getDrawable(R.drawable.placeholder)).into(holder.imgPopular);
                holder.tvNameAnime.setText(item.anime.title);
                holder.tvSumAnime.setText(item.episode.name);
                // The listener receives the task and the row's item; navigate opens the detail
                // screen from such an item's anime url.
                holder.itemView.setOnClickListener(new AnimeItemClickListener(LoadAnimeTask.this, item));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        }
    }

    /**
     * Lists the genres in the drawer; a tap opens the genre's listing.
     */
    public class GenresAdapter extends RecyclerView.Adapter<GenresAdapter.MyViewHolder> {
        /**
         * The enclosing activity, exposed for the genre click listener.
         */
        public final MainActivity activity = MainActivity.this;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tvName;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_list_row, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.tvName.setText(genres.get(position).name);
            // The listener gets this adapter and the position, which indexes genres.
            holder.itemView.setOnClickListener(new GenreClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return genres.size();
        }
    }
}

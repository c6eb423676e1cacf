/*
 * Detail screen for one anime, opened with a page "url" extra. onCreate starts LoadInfoTask, which
 * scrapes the page into animeDetail on a background thread. Back on the main thread, the task
 * marks saved episodes as watched and fills the views and both episode lists. The favorite button
 * rewrites the favorites file through AnimeStorage and keeps its label in step with the file.
 */
package com.galmerix.animetvhd;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import app.anime.ui.AnimeStorage;
import app.anime.ui.EpisodeClickListener;
import app.anime.ui.InfoProgressDialog;
import app.model.Anime;
import app.model.AnimeDetail;
import app.model.Episode;
import app.model.HomeData;

import app.util.AppHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Detail screen of one anime ("url" extra): title, image, description and its newest episodes;
 * the drawer lists every episode.
 */
public class InfoActivity extends AppCompatActivity {
    /**
     * How many of the newest episodes the screen lists.
     */
    public static final int LISTED_EPISODES = 5;

    public DrawerLayout drawer;
    public TextView tvTitle;
    public ImageView imgAnime;
    public TextView tvDescription;
    public TextView tvShowFull;
    public TextView imgFavorite;
    public RecyclerView rcvEpisode;
    public RecyclerView rcvEpisodeFull;

    /**
     * Replaced in onCreate by the "url" extra; it is the page fetched and the key used to look up
     * saved episodes.
     */
    public String animeUrl = "";
    public AnimeDetail animeDetail = new AnimeDetail();
    /**
     * Prefix joined to the relative hrefs scraped from the page to form episode urls.
     */
    public String baseUrl = "https://www20.gogoanimes.tv/";

    /**
     * Opens the detail screen for the anime of a home row, passing its page url as the "url"
     * extra.
     */
    public static void navigate(Activity activity, HomeData item) {
        Intent i = new Intent(activity, InfoActivity.class);
        i.putExtra("url", item.anime.url);
        activity.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // Binding must come before the layout managers are set, since it fills the view fields.
        ButterKnife.bind(this);
        animeUrl = getIntent().getStringExtra("url");
        rcvEpisode.setLayoutManager(new LinearLayoutManager(this));
        rcvEpisodeFull.setLayoutManager(new LinearLayoutManager(this));
        // Started last, so the lists already have layout managers when onPostExecute sets their
        // adapters.
        new LoadInfoTask().execute();
    }

    public void imgBackClick() {
        finish();
    }

    public void btnDrawerClick() {
        drawer.openDrawer(GravityCompat.END);
    }

    public void tv_show_fullClick() {
        // Lifting the line limit shows the whole description, and hiding the link stops it being
        // tapped again.
        tvDescription.setMaxLines(Integer.MAX_VALUE);
        tvShowFull.setVisibility(View.GONE);
    }

    /**
     * Adds the anime to the favorites file, or removes it when it is there already.
     */
    public void img_favoriteClick() {
        Anime anime = animeDetail.anime;
        // The current state is read before the file is rewritten and decides whether this tap adds
        // or removes.
        boolean remove = AnimeStorage.containsCartoon(this, anime);
        JSONArray array = new JSONArray();
        try {
            // The file is rebuilt from scratch without any entry sharing this url, so duplicates
            // collapse. With [A, B] saved, tapping on B writes [A], and tapping on C writes [A, B,
            // C].
            for (Anime cartoon : AnimeStorage.loadCartoons(this)) {
                if (!cartoon.url.equals(anime.url)) array.put(toJson(cartoon));
            }
            if (!remove) {
                // A fresh time stamps the entry, so the newest-first comparator in Anime puts the
                // latest favorite at the top.
                anime.updateTime = System.currentTimeMillis();
                array.put(toJson(anime));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnimeStorage.writeFile(this, array.toString(), AnimeStorage.cartoonFileName);
        // The label flips to the new state: favorite after an add, not favorite after a removal.
        showFavorite(!remove);
    }

    /**
     * Serializes only url, image, title and update time under the keys "url", "img", "title" and
     * "updatetime"; other fields are not stored.
     */
    public static JSONObject toJson(Anime anime) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("url", anime.url);
        object.put("img", anime.imageUrl);
        object.put("title", anime.title);
        object.put("updatetime", anime.updateTime);
        return object;
    }

    public void showFavorite(boolean favorite) {
        // Both the background drawable and the text follow the favorite state.
        imgFavorite.setBackgroundResource(favorite ? R.drawable.fav_on : R.drawable.fav_off);
        imgFavorite.setText(favorite ? "Favorite" : "Add to favorites");
    }

    /**
     * Loads the anime page into animeDetail, then marks the saved episodes as watched.
     */
    public class LoadInfoTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is built on every run but shown only when the device is online;
            // onPostExecute dismisses it in either case.
            progressDialog = new InfoProgressDialog(this, InfoActivity.this, R.style.full_screen_dialog);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            // Offline, the no-internet dialog is shown instead, and the task still runs; the fetch
            // then fails and the screen shows empty fields.
            if (AppHelper.isNetworkConnected(InfoActivity.this)) {
                progressDialog.show();
            } else {
                AppHelper.showNoInternetDialog(InfoActivity.this);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Runs off the main thread; animeDetail is only written here and only read by the
                // views in onPostExecute, after this has returned.
                Document doc = AppHelper.getDocument(animeUrl);
                Anime anime = animeDetail.anime;
                anime.url = animeUrl;
                anime.title = doc.select(".anime_info_body_bg h1").text();
                anime.imageUrl = doc.select(".anime_info_body_bg img").attr("src");
                anime.description = doc.select(".anime_info_body_bg .description").text();
                // Each link in the episode list becomes one Episode, in page order.
                for (Element e : doc.select("#episode_related>li>a")) {
                    Episode episode = new Episode();
                    episode.name = e.select(".name").text();
                    // The href is trimmed and appended to baseUrl as it stands.
                    episode.url = baseUrl + e.attr("href").trim();
                    animeDetail.episodesFull.add(episode);
                    // The first five episodes in page order also go to the short list. Both lists
                    // hold the same Episode objects, so a watched mark set later shows in both.
                    if (animeDetail.episodes.size() < LISTED_EPISODES) animeDetail.episodes.add(episode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Each saved episode is compared against every scraped one by url, so the cost is
            // saved count times episode count.
            for (Episode saved : AnimeStorage.loadEpisodes(InfoActivity.this, animeUrl)) {
                for (Episode episode : animeDetail.episodesFull) {
                    if (episode.url.equals(saved.url)) episode.watched = true;
                }
            }
            Anime anime = animeDetail.anime;
            tvTitle.setText(anime.title);
            tvDescription.setText(anime.description);
            Glide.with(InfoActivity.this).load(anime.imageUrl)
                    .placeholder(getResources().getDrawable(R.drawable.placeholder)).into(imgAnime);
            // Two adapters over the short and full lists; the full list is the one the drawer
            // shows.
            rcvEpisode.setAdapter(new EpisodeAdapter(animeDetail.episodes));
            rcvEpisodeFull.setAdapter(new EpisodeAdapter(animeDetail.episodesFull));
            // The favorite state is read from storage, so the button matches the file even for an
            // anime saved on an earlier visit.
            showFavorite(AnimeStorage.containsCartoon(InfoActivity.this, anime));
            progressDialog.dismiss();
        }
    }

    public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.MyViewHolder> {
        /**
         * The enclosing activity, exposed for the row click listener.
         */
        public final InfoActivity activity = InfoActivity.this;
        public final ArrayList<Episode> episodes;

        public EpisodeAdapter(ArrayList<Episode> episodes) {
            this.episodes = episodes;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tvNameEpisode;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.episode_list_row, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            Episode episode = episodes.get(position);
            holder.tvNameEpisode.setText(episode.name);
            // Watched episodes show in colorBackground, as EpisodeClickListener marks a tapped one.
            holder.tvNameEpisode.setBackgroundColor(getResources().getColor(episode.watched ? R.color.colorBackground : R.color.colorPrimary));
            // The listener gets this adapter, the bound position and the holder, so it can act on
            // this row.
            holder.itemView.setOnClickListener(new EpisodeClickListener(this, position, holder));
        }

        @Override
        public int getItemCount() {
            return episodes.size();
        }
    }
}

/*
 * Shows the servers for one episode, or starts a video search, depending on remote config values
 * read in onCreate. When updateKey and modeTube are both "0", LoadServersTask scrapes the page at
 * the url extra into the shared servers list off the main thread, and its onPostExecute then
 * attaches a ServerAdapter that renders that list. When modeTube is anything else, a Volley JSON
 * request to the YouTube search API is queued, and its loading dialog is handed to the response
 * and error listeners. Any other updateKey shows an update alert instead of either path.
 */
package com.galmerix.animetvhd;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import d.d.c.k.a_2;

import app.model.Anime;
import app.util.AppConfigKeys;
import app.util.AppHelper;
import app.anime.ui.DismissAndFinishListener;
import app.anime.main.LoadingDialog;
import app.anime.main.NavigationClickListener;
import app.anime.main.SearchResponseListener;
import app.anime.main.ServerItemClickListener;
import app.anime.main.TaskProgressDialog;
import app.anime.main.UpdateOkClickListener;

import java.util.ArrayList;

import org.json.JSONObject;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ChooseActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView rcvServer;

    public FrameLayout nativeview;
    /**
     * LoadServersTask fills this list in the background and ServerAdapter reads it; the adapter is
     * created only in onPostExecute, after filling has ended.
     */
    public ArrayList<Anime> servers;
    public ServerAdapter serverAdapter;
    public String url = "";
    public String keySearch = "";


    public a_2 remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);
        ButterKnife.bind(this);
        toolbar.setTitle("Choose server");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        remoteConfig = a_2.a();
        url = getIntent().getStringExtra("url");
        // Each of - + . ^ : , becomes a space, so "one-piece: 2" turns into "one piece  2"; this
        // value is later URL-encoded into the search query.
        keySearch = getIntent().getStringExtra("keysearch").replaceAll("[-+.^:,]", " ");
        Log.e("keysearch", keySearch + " search");
        servers = new ArrayList<>();
        // Any updateKey other than "0" skips both loading paths and goes to the update alert.
        if (remoteConfig.a(AppConfigKeys.updateKey).equals("0")) {
            if (remoteConfig.a(AppConfigKeys.modeTube).equals("0")) {
                // The native ad unit id is the adsNative config value, and the ad is placed in
                // nativeview.
                AppHelper.loadNativeAd(ChooseActivity.this, nativeview, remoteConfig.a(AppConfigKeys.adsNative));
                // LoadServersTask runs only in this branch; in the other, the video search fills
                // the list.
                new LoadServersTask().execute();
            } else {
                String mjsonurl = "https://www.googleapis.com/youtube/v3/search?part=snippet&type=video&q="
                        + Uri.encode(keySearch) + "&key=YOUR_YOUTUBE_API_KEY";
                RequestQueue mRequestQueue = Volley.newRequestQueue(this);
                Log.e("mjsonurl", mjsonurl);
                // The same dialog instance is given to both the success listener and the error
                // listener.
                final ProgressDialog progressDialog = new LoadingDialog(this, R.style.full_screen_dialog);
                progressDialog.setCancelable(false);
                progressDialog.setIndeterminate(false);
                // Offline, the dialog stays hidden and a no-internet dialog appears instead, but
                // the request below is still queued.
                if (AppHelper.isNetworkConnected(this)) {
                    progressDialog.show();
                } else {
                    AppHelper.showNoInternetDialog(this);
                }
                // A null body makes this a plain GET with no request payload.
                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, mjsonurl, (JSONObject) null,
                        new SearchResponseListener(this,progressDialog),
                        new DismissAndFinishListener(progressDialog,this));
                mRequestQueue.add(jsonRequest);
            }
        } else {
            // The alert text is the updateDescription config value, and the Ok button goes to
            // UpdateOkClickListener.
            AlertDialog.Builder alert = new AlertDialog.Builder(ChooseActivity.this);
            alert.setTitle("Update App");
            String description = remoteConfig.a(AppConfigKeys.updateDescription);
            alert.setMessage(description);
            alert.setPositiveButton("Ok", new UpdateOkClickListener(this));
            alert.create().show();
        }

    }

    /**
     * Renders servers with one row per element, exposes the enclosing activity through activity,
     * and passes itself with the row position to each row's click listener.
     */
    public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.MyViewHolder> {
        public final ChooseActivity activity = ChooseActivity.this;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tvName;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public ServerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.choose_list_row, parent, false);

            return new ServerAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ServerAdapter.MyViewHolder holder, final int position) {
            Anime cartoon = servers.get(position);
            // Names were lower-cased during scraping and are upper-cased here, so "vidstreaming "
            // displays as "VIDSTREAMING ".
            holder.tvName.setText(cartoon.name.toUpperCase());
            // Even positions get colorPrimary and odd positions get colorBackground, so rows 0, 1
            // and 2 show primary, background and primary.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            } else {
                holder.itemView.setBackgroundColor(getResources().getColor(R.color.colorBackground));
            }
            // A new listener is made on every bind and carries this adapter and the bound
            // position.
            holder.itemView.setOnClickListener(new ServerItemClickListener(this,position));
        }

        @Override
        public int getItemCount() {
            return servers.size();
        }
    }


    /**
     * Like any AsyncTask, an instance can be executed only once; onPreExecute builds the dialog
     * that onPostExecute dismisses.
     */
    public class LoadServersTask extends AsyncTask<Void, Void, Void> {

        public ProgressDialog dialog;
        /**
         * Set on the background thread when fetching or parsing throws, and read on the main
         * thread in onPostExecute to decide on the toast.
         */
        public boolean failed = false;

        @Override
        public Void doInBackground(Void... voids) {
            try {
                Document document = AppHelper.getDocument(url);
                // Each anchor under .anime_muti_link > ul > li becomes one server; when nothing
                // matches, servers stays empty and this does not count as a failure.
                Elements episodes = document.select(".anime_muti_link>ul>li>a");
                for (Element episode : episodes) {
                    Anime episodeModel = new Anime();
                    // The text is lower-cased, then the lower-cased phrase "choose this server" is
                    // removed, so "Vidstreaming Choose this server" becomes "vidstreaming ".
                    episodeModel.name = episode.text().toLowerCase().replace("Choose this server".toLowerCase(), "");
                    // jsoup returns an empty string when the data-video attribute is missing.
                    episodeModel.dataVideo = episode.attr("data-video");
                    servers.add(episodeModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any entries added before the exception stay in servers and are still displayed.
                failed = true;
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            dialog = new TaskProgressDialog(this, ChooseActivity.this, R.style.full_screen_dialog);
            dialog.setCancelable(false);
            dialog.setIndeterminate(false);
            // Offline, the dialog is not shown but the task still runs, and onPostExecute
            // dismisses it either way.
            if (AppHelper.isNetworkConnected(ChooseActivity.this)) {
                dialog.show();
            } else {
                AppHelper.showNoInternetDialog(ChooseActivity.this);
            }
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // The list is set up here, after scraping, so rcvServer has no adapter while the task
            // is running.
            rcvServer.setLayoutManager(new LinearLayoutManager(ChooseActivity.this));
            rcvServer.setNestedScrollingEnabled(false);
            serverAdapter = new ServerAdapter();
            rcvServer.setAdapter(serverAdapter);
            dialog.dismiss();
            // The adapter is attached even after a failure, so partial results still appear
            // alongside the toast.
            if (failed) Toast.makeText(ChooseActivity.this, "Could not load the page", Toast.LENGTH_SHORT).show();

        }

    }

}

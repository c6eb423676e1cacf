/*
 * Volley success listener for the video search. It turns each JSON item into an Anime entry
 * appended to the activity's servers list. It then installs a fresh ServerAdapter over that list
 * and dismisses the progress dialog.
 */
package app.anime.main;

import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.galmerix.animetvhd.ChooseActivity;

import app.model.Anime;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the video search results into the chooser's servers, each playing its video in an embed
 * page, shows them as the scraped servers are shown, then closes the dialog.
 */
public class SearchResponseListener implements Response.Listener<JSONObject> {
    public final ChooseActivity activity;
    public final ProgressDialog dialog;

    public SearchResponseListener(ChooseActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A missing key throws at that item and ends the loop; entries added before it stay in
            // servers and are still shown.
            JSONArray items = response.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                Anime video = new Anime();
                video.name = item.getJSONObject("snippet").getString("title");
                // The playable url is the embed path plus the item's video id; an id of "abc"
                // gives ".../embed/abc".
                video.dataVideo = "https://www.youtube.com/embed/" + item.getJSONObject("id").getString("videoId");
                activity.servers.add(video);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try, so the list is built and the dialog dismissed even when parsing
        // failed part way.
        activity.rcvServer.setLayoutManager(new LinearLayoutManager(activity));
        activity.rcvServer.setNestedScrollingEnabled(false);
        activity.serverAdapter = activity.new ServerAdapter();
        activity.rcvServer.setAdapter(activity.serverAdapter);
        dialog.dismiss();
    }
}

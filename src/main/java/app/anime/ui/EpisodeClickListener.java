/*
 * Handles a tap on an episode row: it records the episode in the saved-episodes file, then opens
 * ChooseActivity for it. It loads every saved entry through AnimeStorage.loadEpisodes, appends the
 * tapped episode unless its url is already there, turns the list back into a JSON array with the
 * keys loadEpisodes reads, and overwrites the file through AnimeStorage.writeFile.
 */
package app.anime.ui;

import android.content.Intent;
import android.view.View;

import com.galmerix.animetvhd.ChooseActivity;
import com.galmerix.animetvhd.InfoActivity;
import com.galmerix.animetvhd.R;

import app.model.Episode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EpisodeClickListener implements View.OnClickListener {
    public final InfoActivity.EpisodeAdapter adapter;
    public final int position;
    public final InfoActivity.EpisodeAdapter.MyViewHolder holder;

    public EpisodeClickListener(InfoActivity.EpisodeAdapter adapter, int position, InfoActivity.EpisodeAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        InfoActivity activity = adapter.activity;
        // The episode is fetched by position when the tap happens, so the adapter list must still
        // hold an item at that index.
        Episode episode = adapter.episodes.get(position);
        String url = adapter.activity.animeUrl;

        // Every anime's saved episodes, since the file is written back whole.
        ArrayList<Episode> episodes = AnimeStorage.loadEpisodes(activity, null);
        boolean contains = false;
        ArrayList<Episode> list = new ArrayList<>();

        for (Episode saved : episodes) {
            // Duplicates are detected by episode url alone, so tapping the same episode twice
            // keeps one entry.
            if (saved.url.equals(episode.url))
                contains = true;
            list.add(saved);
        }
        if (!contains) {
            // Only a new entry is tagged with the current anime's url; existing entries keep the
            // one they were saved with.
            episode.animeUrl = url;
            list.add(episode);
        }

        JSONArray jsonArray = new JSONArray();
        for (Episode entry : list) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("urlepisode", entry.url);
                // Each entry keeps its anime's url, the same key loadEpisodes filters on.
                jsonObject.put("urlanime", entry.animeUrl);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                // A failure here skips just this entry, and the file is still written without it.
                e.printStackTrace();
            }
        }
        AnimeStorage.writeFile(activity, jsonArray.toString(), AnimeStorage.episodeFileName);

        // Recoloring the row right away shows the episode as visited without reloading the list.
        holder.tvNameEpisode.setBackgroundColor(adapter.activity.getResources().getColor(R.color.colorBackground));
        Intent i = new Intent(adapter.activity, ChooseActivity.class);
        i.putExtra("url", adapter.episodes.get(position).url);
        // The search text joins the anime title and the episode name with a space, for example
        // "Title" and "Episode 3" give "Title Episode 3".
        i.putExtra("keysearch", adapter.activity.animeDetail.anime.title + " " + adapter.episodes.get(position).name);
        adapter.activity.startActivity(i);
    }
}

package app.anime.ui;

import android.content.Intent;
import android.view.View;

import app.model.HomeData;

import com.galmerix.animetvhd.InfoActivity;
import com.galmerix.animetvhd.MainActivity;

/**
 * Opens the info screen for the bound item's anime. The field named adapter holds the loading
 * task, whose activity starts it.
 */
public class AnimeItemClickListener implements View.OnClickListener {
    public final MainActivity.LoadAnimeTask adapter;
    public final HomeData item;

    public AnimeItemClickListener(MainActivity.LoadAnimeTask adapter, HomeData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String url = item.anime.url;
        Intent i = new Intent(adapter.activity, InfoActivity.class);
        i.putExtra("url", url);
        adapter.activity.startActivity(i);
    }
}

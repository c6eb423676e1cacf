package app.anime.ui;

import android.content.Intent;
import android.view.View;

import app.model.HomeData;

import com.galmerix.animetvhd.InfoActivity;
import com.galmerix.animetvhd.MainActivity;

/**
 * Opens the info screen for the bound item's anime, started by the loading task's activity.
 */
public class AnimeItemClickListener implements View.OnClickListener {
    public final MainActivity.LoadAnimeTask task;
    public final HomeData item;

    public AnimeItemClickListener(MainActivity.LoadAnimeTask task, HomeData item) {
        this.task = task;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String url = item.anime.url;
        Intent i = new Intent(task.activity, InfoActivity.class);
        i.putExtra("url", url);
        task.activity.startActivity(i);
    }
}

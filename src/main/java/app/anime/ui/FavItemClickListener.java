/*
 * Opens InfoActivity for the favorite at the bound position, passing its url as the "url" extra.
 */
package app.anime.ui;

import android.content.Intent;
import android.view.View;

import com.galmerix.animetvhd.FavActivity;
import com.galmerix.animetvhd.InfoActivity;

public class FavItemClickListener implements View.OnClickListener {
    public final FavActivity.FavAdapter adapter;
    public final int position;

    public FavItemClickListener(FavActivity.FavAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.activity, InfoActivity.class);
        // The favorite is read from activity.favorites when the tap happens, so that list must
        // still hold an item at this position.
        i.putExtra("url", adapter.activity.favorites.get(position).url);
        adapter.activity.startActivity(i);
    }
}

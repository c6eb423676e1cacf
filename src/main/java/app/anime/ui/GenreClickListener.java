/*
 * Click handler bound to one genre row; the genre is looked up in the activity's genres list when
 * the tap happens.
 */
package app.anime.ui;

import android.content.Intent;
import android.view.View;

import com.galmerix.animetvhd.MainActivity;
import com.galmerix.animetvhd.PopularActivity;

/**
 * Opens PopularActivity with the url and title of the genre at the bound position, then closes
 * mDrawer.
 */
public class GenreClickListener implements View.OnClickListener {
    public final MainActivity.GenresAdapter adapter;
    public final int position;

    public GenreClickListener(MainActivity.GenresAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.activity, PopularActivity.class);
        i.putExtra("url", adapter.activity.genres.get(position).url);
        i.putExtra("title", adapter.activity.genres.get(position).name);
        adapter.activity.startActivity(i);
        // The drawer is closed after the new screen starts, so it is already shut when the user
        // returns to MainActivity.
        adapter.activity.mDrawer.closeDrawers();
    }

}

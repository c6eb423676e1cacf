/*
 * Click listener for one server row: starts StreamActivity with the row's dataVideo passed as the
 * "url" extra.
 */
package app.anime.main;

import android.content.Intent;
import android.view.View;

import com.galmerix.animetvhd.ChooseActivity;
import com.galmerix.animetvhd.StreamActivity;

/**
 * Opens the stream screen with the data-video url of the server at the bound position.
 */
public class ServerItemClickListener implements View.OnClickListener {
    public final ChooseActivity.ServerAdapter adapter;
    public final int position;

    public ServerItemClickListener(ChooseActivity.ServerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.activity, StreamActivity.class);
        // The position is the one captured when the row was bound and indexes activity.servers
        // directly.
        i.putExtra("url", adapter.activity.servers.get(position).dataVideo);
        adapter.activity.startActivity(i);
    }
}

/*
 * Shows saved favorites in a three-column grid. onCreate loads the list from AnimeStorage into
 * favorites, and FavAdapter reads that same list both for its item count and for each row. Each
 * row gets its image from Glide and a title; clicks go to FavItemClickListener together with the
 * adapter and row position. The toolbar's back arrow is handled by FavCloseClickListener.
 */
package com.galmerix.animetvhd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import com.bumptech.glide.Glide;

import app.model.Anime;
import app.anime.ui.AnimeStorage;
import app.anime.ui.FavCloseClickListener;
import app.anime.ui.FavItemClickListener;

import java.util.ArrayList;

public class FavActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public SuperRecyclerView recyclerView;

    public FavAdapter adapter;
    /**
     * FavAdapter reads this list for both size and rows, so it must be set before the adapter is
     * attached.
     */
    public ArrayList<Anime> favorites;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);
        ButterKnife.bind(this);
        toolbar.setTitle("Favorites");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new FavCloseClickListener(this));
        // Must run before setAdapter below, because getItemCount reads favorites.
        favorites = AnimeStorage.loadCartoons(this);
        // With three columns, positions 0 to 2 form the first grid row and 3 to 5 the second.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new FavAdapter();
        recyclerView.setAdapter(adapter);
    }


    public class FavAdapter extends RecyclerView.Adapter<FavAdapter.MyViewHolder> {
        public final FavActivity activity = FavActivity.this;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView imgRecent;
            public TextView tvName;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public FavAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.fav_list_row, parent, false);

            return new FavAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final FavAdapter.MyViewHolder holder, final int position) {
            Anime anime = favorites.get(position);
            // Glide loads imageUrl into the row's image asynchronously, with the request tied to
            // this activity's lifecycle.
            Glide.with(FavActivity.this).load(anime.imageUrl).into(holder.imgRecent);
            // Rows here show title, while the server list in ChooseActivity shows name.
            holder.tvName.setText(anime.title);
            holder.itemView.setOnClickListener(new FavItemClickListener(this,position));
        }

        @Override
        public int getItemCount() {
            return favorites.size();
        }
    }
}

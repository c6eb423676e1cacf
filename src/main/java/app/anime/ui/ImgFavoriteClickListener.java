package app.anime.ui;

import android.view.View;

import com.galmerix.animetvhd.InfoActivity;
import com.galmerix.animetvhd.InfoActivity_ViewBinding;

/**
 * Forwards a tap on the favorite icon to the info screen's handler.
 */
public class ImgFavoriteClickListener extends c.a.b_2 {
    public final InfoActivity activity;

    public ImgFavoriteClickListener(InfoActivity_ViewBinding binding, InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        activity.img_favoriteClick();
    }
}

/*
 * Debounced click handler that calls InfoActivity.btnDrawerClick; the view binding passed to the
 * constructor is not stored.
 */
package app.anime.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galmerix.animetvhd.InfoActivity;
import com.galmerix.animetvhd.InfoActivity_ViewBinding;

public class DrawerClickListener extends DebouncingOnClickListener {
    public final InfoActivity activity;

    public DrawerClickListener(InfoActivity_ViewBinding binding, InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.btnDrawerClick();
    }
}

/*
 * Progress dialog that shows R.layout.full_dialog over the whole window; the loading task passed
 * to the constructor is not stored.
 */
package app.anime.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;

import com.galmerix.animetvhd.MainActivity;
import com.galmerix.animetvhd.R;

public class MainProgressDialog extends ProgressDialog {
    public MainProgressDialog(MainActivity.LoadAnimeTask task, Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_dialog);
        // Setting the size after setContentView in onCreate makes the window fill the screen.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}

/*
 * Progress dialog that shows R.layout.full_dialog over the whole window; the activity constructor
 * argument is not stored.
 */
package app.anime.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;

import com.galmerix.animetvhd.FirstActivity;
import com.galmerix.animetvhd.R;

public class FullScreenDialog extends ProgressDialog {
    public FullScreenDialog(FirstActivity activity, Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_dialog);
        // Sizing the window after setContentView in onCreate makes the dialog fill the screen
        // instead of its default size.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}

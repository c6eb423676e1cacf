/*
 * Failure callback for FirstActivity's startup task that prints the exception, dismisses the
 * progress dialog, opens MainActivity and finishes FirstActivity, so a failure still reaches the
 * main screen.
 */
package app.anime.ui;

import android.content.Intent;

import com.galmerix.animetvhd.FirstActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.galmerix.animetvhd.MainActivity;

public class StartupFailureListener implements OnFailureListener {
    public final FirstActivity activity;

    public StartupFailureListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        activity.progressDialog.dismiss();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}

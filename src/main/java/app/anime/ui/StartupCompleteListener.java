/*
 * Completion callback for FirstActivity's startup task. On success it updates the activity's
 * remoteConfig while holding the write lock of its h field; on either outcome it dismisses the
 * progress dialog, opens MainActivity and finishes FirstActivity.
 */
package app.anime.ui;

import android.content.Intent;

import com.galmerix.animetvhd.FirstActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.galmerix.animetvhd.MainActivity;

import java.util.List;

public class StartupCompleteListener implements OnCompleteListener<Void> {
    public final FirstActivity activity;

    public StartupCompleteListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            d.d.c.k.a_2 remoteConfig = activity.remoteConfig;
            // The lock is released in the finally block, so an exception during the update does
            // not leave it held.
            remoteConfig.h.writeLock().lock();
            try {
                // Promote the pending config when it is newer than the current one.
                d.d.b.b.g.c.m nextConfig = remoteConfig.b;
                if (nextConfig != null) {
                    d.d.b.b.g.c.m currentConfig = remoteConfig.c;
                    // A pending value is used only when nothing is current yet or its b value is
                    // greater than the current one's.
                    if (currentConfig == null || currentConfig.b < nextConfig.b) {
                        // The value is saved first because after the next line c and nextConfig
                        // are the same object, and the line after that overwrites b.
                        long timestamp = nextConfig.b;
                        remoteConfig.c = nextConfig;
                        remoteConfig.c.b = System.currentTimeMillis();
                        remoteConfig.b = new d.d.b.b.g.c.m(null, timestamp, null);
                        List entries = remoteConfig.c.c;
                        d.d.c.k.a_2.a(new d.d.b.b.g.c.k(remoteConfig.i, entries));
                        remoteConfig.b();
                    }
                }
            } finally {
                remoteConfig.h.writeLock().unlock();
            }
        }
        // This runs for both success and failure, so startup always goes on to MainActivity.
        activity.progressDialog.dismiss();
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes FirstActivity, so pressing back in MainActivity does not return to it.
        activity.finish();
    }
}

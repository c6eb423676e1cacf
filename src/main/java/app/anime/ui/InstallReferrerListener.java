package app.anime.ui;

import android.util.Log;

import com.galmerix.animetvhd.MainActivity;

/**
 * When the response code is 0, logs the install referrer and its click and install-begin times in
 * seconds. Other codes are ignored.
 */
public class InstallReferrerListener implements d.b.a.a.d_2 {
    public final MainActivity activity;

    public InstallReferrerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int responseCode) {
        if (responseCode == 0) {
            try {
                String referrerUrl = activity.referrerClient.a().a.getString("install_referrer");
                Log.e("testtest", referrerUrl);
                long referrerClickTime = activity.referrerClient.a().a.getLong("referrer_click_timestamp_seconds");
                Log.d("testtest", referrerClickTime + " time");
                long appInstallTime = activity.referrerClient.a().a.getLong("install_begin_timestamp_seconds");
                Log.d("testtest", appInstallTime + " time");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a() {
    }
}

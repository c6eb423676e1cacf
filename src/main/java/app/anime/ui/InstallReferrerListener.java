/*
 * Callback for MainActivity's install referrer client; referrer details are read only after setup
 * reports success.
 */
package app.anime.ui;

import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.galmerix.animetvhd.MainActivity;

/**
 * When the response code is OK, logs the install referrer and its click and install-begin times in
 * seconds. Other codes are ignored.
 */
public class InstallReferrerListener implements InstallReferrerStateListener {
    public final MainActivity activity;

    public InstallReferrerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                // Each of the three reads calls getInstallReferrer on the client again; an
                // exception from any of them is caught below and skips the remaining logs.
                String referrerUrl = activity.referrerClient.getInstallReferrer().getInstallReferrer();
                Log.e("testtest", referrerUrl);
                long referrerClickTime = activity.referrerClient.getInstallReferrer().getReferrerClickTimestampSeconds();
                Log.d("testtest", referrerClickTime + " time");
                long appInstallTime = activity.referrerClient.getInstallReferrer().getInstallBeginTimestampSeconds();
                Log.d("testtest", appInstallTime + " time");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}

package app.anime.ui;

import android.util.Log;

import com.galmerix.animetvhd.MainActivity;

/**
 * Logs the response. A value that is not a String fails the cast.
 */
public class DeviceInfoListener implements d.b.c.s.b_2 {
    public DeviceInfoListener(MainActivity activity) {
    }

    @Override
    public void a(Object deviceInfo) {
        Log.e("deviceinfo123", "device info: " + (String) deviceInfo);
    }
}

/*
 * Volley success listener that ignores the activity it is built with.
 */
package app.anime.ui;

import android.util.Log;

import com.android.volley.Response;
import com.galmerix.animetvhd.MainActivity;

/**
 * Logs the response.
 */
public class DeviceInfoListener implements Response.Listener {
    public DeviceInfoListener(MainActivity activity) {
    }

    @Override
    public void onResponse(Object deviceInfo) {
        // Logs at error level under a fixed tag, through the response object's toString.
        Log.e("deviceinfo123", "device info: " + deviceInfo);
    }
}

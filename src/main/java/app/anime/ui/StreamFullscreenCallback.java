/*
 * Full-screen callback for the stream screen. VideoChromeClient calls it with true after showing
 * its video view and with false after removing it. Each call adjusts the activity window's flags
 * and the system UI visibility to match.
 */
package app.anime.ui;

import android.view.View;
import android.view.WindowManager;

import app.anime.ui.webview.VideoChromeClient;

import com.galmerix.animetvhd.StreamActivity;

/**
 * Turns full screen on and off for the stream screen's window as its video does.
 */
public class StreamFullscreenCallback implements VideoChromeClient.FullscreenCallback {
    public final StreamActivity activity;

    public StreamFullscreenCallback(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toggledFullscreen(boolean fullscreen) {
        if (fullscreen) {
            // FLAG_FULLSCREEN hides the status bar, and KEEP_SCREEN_ON stops the display sleeping
            // during playback; low profile plus hidden navigation dims the remaining system bars.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            // Leaving full screen clears keep-screen-on and sets the system UI back to visible.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}

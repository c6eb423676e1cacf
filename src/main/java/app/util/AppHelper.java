/*
 * Static helpers shared by the screens: checking connectivity, the no-internet dialog, fetching
 * and parsing a page with Jsoup, and placing an ad view in a frame.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * The app's helper: network state, the "no internet" dialog, page fetching and ad frames.
 */
public class AppHelper {

    /**
     * True when a network connection is up.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which is why the
        // null check comes first.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Tells the user there is no internet; the first button opens the Wi-Fi settings.
     */
    public static void showNoInternetDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No internet connection")
                .setMessage("Please check your connection and try again.")
                .setPositiveButton("Settings", new WifiSettingsListener(context))
                .setNegativeButton("Cancel", new DismissDialogListener())
                .show();
    }

    /**
     * Fetches the page at url and parses it.
     */
    public static Document getDocument(String url) throws IOException {
        // 30000 ms is Jsoup's connect and read timeout; a network failure or an HTTP error status
        // reaches the caller as an IOException.
        return Jsoup.connect(url).timeout(30000).get();
    }

    /**
     * Puts a banner for the ad unit into the frame.
     */
    public static void loadBanner(Context context, FrameLayout frame, String unit) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(unit);
        // Clearing the frame first means a repeated call replaces the ad view rather than stacking
        // a second one.
        frame.removeAllViews();
        frame.addView(adView);
    }

    /**
     * Puts a native ad for the ad unit into the frame; it shows in the same ad view as a banner.
     */
    public static void loadNativeAd(Context context, FrameLayout frame, String unit) {
        // Delegates directly, so the frame receives the same AdView a banner would.
        loadBanner(context, frame, unit);
    }
}

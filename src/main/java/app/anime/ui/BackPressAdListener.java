/*
 * Ad listener that finishes the stream screen once its interstitial is closed, so the back press
 * completes only after the ad.
 */
package app.anime.ui;

import com.galmerix.animetvhd.StreamActivity;
import com.google.android.gms.ads.AdListener;

/**
 * When the interstitial shown on back closes, the stream screen closes.
 */
public class BackPressAdListener extends AdListener {
    public final StreamActivity activity;

    public BackPressAdListener(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }
}

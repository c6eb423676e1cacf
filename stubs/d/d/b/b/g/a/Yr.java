/*
 * Stand-in for the ads SDK's interstitial delegate. No ad network: a load never fills, so the ad
 * is never loaded and showing it does nothing.
 */
package d.d.b.b.g.a;

import com.google.android.gms.ads.AdListener;

public class Yr {
    /** The ad unit id. */
    public String f;
    public AdListener listener;

    public boolean a() {
        return false;
    }

    public void b() {
    }

    public void a(AdListener adListener) {
        listener = adListener;
    }

    public void a(Tr request) {
    }
}

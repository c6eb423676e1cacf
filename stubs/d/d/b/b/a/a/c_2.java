/*
 * Stand-in for the ads SDK's interstitial, under the short names the app calls. No ad network:
 * an ad never loads.
 */
package d.d.b.b.a.a;

import android.content.Context;

import d.d.b.b.g.a.Yr;

public class c_2 {
    public final Yr a_5 = new Yr();

    public c_2(Context context) {
    }
}

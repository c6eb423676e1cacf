/*
 * Stand-in for the ads SDK's listener; the stand-in's ads never load, so it is never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * The SDK's listener also has onAdLoaded, onAdFailedToLoad and other callbacks, and only
     * onAdClosed is here.
     */
    public void onAdClosed() {
    }
}

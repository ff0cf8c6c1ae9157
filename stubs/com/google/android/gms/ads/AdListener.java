package com.google.android.gms.ads;

/**
 * Plain stand-in for the ad service's AdListener, which Maven Central does not serve. Since the
 * stand-in never loads an ad, no ad ever closes.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}

// Stand-in for the Google Mobile Ads SDK: the callbacks of an ad. With no ad server here, none is
// ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}

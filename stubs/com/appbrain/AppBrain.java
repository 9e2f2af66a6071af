// Stand-in for the AppBrain ad SDK, which serves ads from its own servers: it starts, and its
// interstitial is never shown.
package com.appbrain;

import android.content.Context;

public final class AppBrain {
    private static final Ads ADS = new Ads();

    private AppBrain() {
    }

    public static void init(Context context) {
    }

    public static Ads getAds() {
        return ADS;
    }

    public static final class Ads {
        /** Returns whether an interstitial was shown: never, here. */
        public boolean maybeShowInterstitial(Context context) {
            return false;
        }
    }
}

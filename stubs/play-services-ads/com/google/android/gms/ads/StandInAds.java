package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Part of the Mobile Ads stand-in (SDK not served): no ad network is reached, so every load fails with
 * "no fill" on the main thread and a show reports that there is nothing to show.
 */
public final class StandInAds {
    static final String TAG = "MobileAdsStandIn";
    public static final String DOMAIN = "com.google.android.gms.ads";

    private StandInAds() {
    }

    public static void failLoad(String adUnitId, AdLoadCallback<?> callback) {
        Log.i(TAG, "load(" + adUnitId + "): no ad network, no fill");
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad network", DOMAIN)));
    }

    public static void failShow(FullScreenContentCallback callback) {
        Log.i(TAG, "show(): nothing to show");
        if (callback != null) {
            callback.onAdFailedToShowFullScreenContent(new AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR, "No ad", DOMAIN));
        }
    }
}

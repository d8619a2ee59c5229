package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads load callback (SDK not served).
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}

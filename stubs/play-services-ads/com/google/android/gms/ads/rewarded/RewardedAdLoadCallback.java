package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Stand-in for the rewarded ad load callback (Mobile Ads SDK not served).
 */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}

package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the reward of a rewarded ad (Mobile Ads SDK not served).
 */
public interface RewardItem {
    int getAmount();

    String getType();
}

package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Mobile Ads initialization listener (SDK not served).
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}

package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the Mobile Ads SDK entry point (SDK not served): initialization completes at once with no
 * adapters; volume and mute are kept; the ad inspector closes at once.
 */
public class MobileAds {
    private static float appVolume = 1f;
    private static boolean appMuted;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i(StandInAds.TAG, "initialize(): no adapters");
        listener.onInitializationComplete(() -> Collections.emptyMap());
    }

    public static void setAppVolume(float volume) {
        appVolume = volume;
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    public static float getAppVolume() {
        return appVolume;
    }

    public static boolean isAppMuted() {
        return appMuted;
    }

    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        listener.onAdInspectorClosed(new AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR, "No ad inspector", StandInAds.DOMAIN));
    }

    /** Told when the ad inspector closes. */
    public interface OnAdInspectorClosedListener {
        void onAdInspectorClosed(AdError error);
    }
}

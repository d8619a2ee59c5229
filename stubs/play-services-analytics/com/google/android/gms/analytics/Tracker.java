package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Analytics v4 tracker (not served): hits go to logcat with the tracker's
 * fields; nothing is sent.
 */
public class Tracker {

    private static final String TAG = "GAv4";
    private final Map<String, String> fields = new HashMap<>();
    private final boolean dryRun;

    Tracker(String trackingId, boolean dryRun) {
        this.dryRun = dryRun;
        fields.put("&tid", trackingId);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        fields.put("&aip", enabled ? "0" : "1");
    }

    public void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        Log.i(TAG, (dryRun ? "dry run: " : "") + hit);
    }
}

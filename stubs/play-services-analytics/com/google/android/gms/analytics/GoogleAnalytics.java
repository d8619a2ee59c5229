package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics v4 of Play services (play-services-analytics-impl is not served): trackers
 * write their hits to logcat; nothing is sent. Only the members the code calls.
 */
public final class GoogleAnalytics {

    private static GoogleAnalytics instance;
    private boolean dryRun;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    /** A tracker configured by the XML resource with this id (its name stands in for the tracking id). */
    public Tracker newTracker(int configResId) {
        return new Tracker("res:" + Integer.toHexString(configResId), dryRun);
    }
}

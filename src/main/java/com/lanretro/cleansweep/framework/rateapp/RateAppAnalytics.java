package com.lanretro.cleansweep.framework.rateapp;

import android.content.Context;

import com.lanretro.cleansweep.analytics.Analytics;

/**
 * Rate app dialog related analytics
 *
 */
class RateAppAnalytics {


    private Context context;

    /**
     * Constructor
     *
     * @param context context
     */
    RateAppAnalytics(Context context) {
        this.context = context;
    }

    /**
     * Called when user clicks on yes
     */
    void trackYes() {
        // All three events share the screen name "Rate Dialog"; only the label differs.
        Analytics.getInstance(context).trackUserEvent("Click - Yes", "Rate Dialog");
    }

    /**
     * Called when user clicks on No
     */
    void trackNo() {
        // The Never button reports under this "No" label.
        Analytics.getInstance(context).trackUserEvent("Click - No", "Rate Dialog");
    }

    /**
     * Called when user clicks on Remind me / Later
     */
    void trackLater() {
        Analytics.getInstance(context).trackUserEvent("Click - Later", "Rate Dialog");
    }
}

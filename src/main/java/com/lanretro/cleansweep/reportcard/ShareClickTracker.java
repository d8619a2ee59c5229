package com.lanretro.cleansweep.reportcard;

import android.content.Context;

import com.lanretro.cleansweep.analytics.Analytics;

/**
 * Tracks clicks on the share app button of the report card.
 */
class ShareClickTracker {
    private Context appContext;

    ShareClickTracker(Context context) {
        // Keeps the application context, not the one passed in, so an activity isn't held by the
        // tracker.
        this.appContext = context.getApplicationContext();
    }

    void trackShareClick() {
        Analytics.getInstance(this.appContext).trackUserEvent("Click - Share", "Report Card");
    }
}

/*
 * Sends report card analytics events for share clicks and opens, each with Report Card as its
 * second argument. The Analytics instance is looked up on every call with the stored application
 * context.
 */
package com.lanretro.cleansweep.reportcard;

import android.content.Context;

import com.lanretro.cleansweep.analytics.Analytics;

class ReportCardTracker {
    private Context appContext;

    ReportCardTracker(final Context context) {
        appContext = context.getApplicationContext();
    }

    void trackShare() {
        Analytics.getInstance(appContext).trackUserEvent("Click - Share", "Report Card");
    }

    void trackOpen() {
        Analytics.getInstance(appContext).trackUserEvent("Report Card - Open", "Report Card");
    }
}

package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

import android.content.Context;

import com.lanretro.cleansweep.analytics.Analytics;

import java.util.Locale;

/**
 * Sends a "Milestone achieved N" app event under the "Report Card" category. For example,
 * milestone 7 sends "Milestone achieved 7". Locale.US keeps the number in ASCII digits.
 */
final class MilestoneReporter {

    static void reportMilestone(Context context, int milestone) {
        String eventName = String.format(Locale.US, "Milestone achieved %d", milestone);
        Analytics.getInstance(context).trackAppEvent(eventName, "Report Card");
    }
}

/*
 * Forwards the two shortcut click events to the analytics object it is given, both with "Shortcut"
 * as the second argument.
 */
package com.lanretro.cleansweep.shortcut;

import com.lanretro.cleansweep.analytics.Analytics;

class AnalyticsTracker {
    private final Analytics analytics;

    AnalyticsTracker(Analytics analytics) {
        this.analytics = analytics;
    }

    void trackShortcutClick() {
        analytics.trackUserEventWithUid("Click - Shortcut", "Shortcut");
    }

    void trackShortcutScreenClick() {
        analytics.trackUserEventWithUid("Click - Shortcut Screen", "Shortcut");
    }
}

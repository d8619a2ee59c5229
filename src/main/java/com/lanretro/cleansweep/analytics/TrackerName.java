package com.lanretro.cleansweep.analytics;

/**
 * Enum used to identify the tracker that needs to be used for tracking.
 */
enum TrackerName {
    /**
     * Its tracker id comes from the entry registered in the Analytics constructor.
     */
    APP_TRACKER // Tracker used only in this app.
}

package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;

import com.lanretro.cleansweep.analytics.Analytics;

import java.text.MessageFormat;

/**
 * Analytics helper for AppManagerFragment. This class abstracts the details of
 * {@link com.lanretro.cleansweep.analytics.Analytics} from fragments, making the code
 * in fragment cleaner and easier to read.
 */

class AppManagerAnalytics {

    /**
     * Every event from this class is tracked under this single category.
     */
    private static final String CATEGORY = "App Manager";

    private Context context;

    AppManagerAnalytics(Context context) {
        // The context is stored as given and passed to Analytics.getInstance on every event.
        this.context = context;
    }

    // <editor-fold description="Analytics events for app list">

    /**
     * Log an event for when user clicks on a sort type with no usage access
     * permission.
     */
    void logUsageAccessOffSort() {
        Analytics.getInstance(context)
                .trackUserEvent("Click - Usage Access Off Sort Option",
                        CATEGORY);
    }

    /**
     * Log an event for when user allows to get usage access of CleanSweep.
     */
    void logUsageAccessAllow() {
        Analytics.getInstance(context)
                .trackUserEvent("Click - Usage Access Allow Permission",
                        CATEGORY);
    }

    /**
     * Log an event when user clicks uninstall from the list. We assume
     * the uninstall succeeds.
     */
    void logUninstallFromList(final String packageName) {
        Analytics analytics = Analytics.getInstance(context);
        // The package name fills {0}, for example "Uninstall - com.example.app (App List)". As an
        // argument it is inserted literally, not parsed as a pattern.
        String label = MessageFormat.format("Uninstall - {0} (App List)", packageName);
        analytics.trackUserEvent(label, AppManagerAnalytics.CATEGORY);
    }

    /**
     * Log an event when user clicks uninstall from the app card.
     */
    void logUninstallFromCard(final String packageName) {
        Analytics analytics = Analytics.getInstance(context);
        // Same format as the list event, with the suffix "(App Card)" to tell the two sources
        // apart.
        String label = MessageFormat.format("Uninstall - {0} (App Card)", packageName);
        analytics.trackUserEvent(label, AppManagerAnalytics.CATEGORY);
    }

    /**
     * Log an event when user clicks on "refer NMS AppAdvisor."
     */
    void logReferAdvisor() {
        Analytics analytics = Analytics.getInstance(context);
        String label = "Refer - NMS App Advisor";
        analytics.trackUserEvent(label, AppManagerAnalytics.CATEGORY);
    }

    // </editor-fold>

    // <editor-fold description="Analytics events for moving apps and app card">

    /**
     * Log an event when user clicks on moving an app to sdcard via the list.
     * We do not know if the move is successful.
     */
    void logMoveFromList(final String packageName) {
        Analytics analytics = Analytics.getInstance(context);
        // For example "Move - com.example.app to Sdcard (App List)". It is logged for the attempt,
        // not a confirmed move.
        String label = MessageFormat.format("Move - {0} to Sdcard (App List)", packageName);
        analytics.trackUserEvent(label, AppManagerAnalytics.CATEGORY);
    }

    /**
     * Log an event when user moves an app to sdcard from app card.
     * We do not know if the move is successful.
     */
    void logMoveFromCard(final String packageName) {
        Analytics analytics = Analytics.getInstance(context);
        // Same format as the list move event, with the suffix "(App Card)".
        String label = MessageFormat.format("Move - {0} to Sdcard (App Card)", packageName);
        analytics.trackUserEvent(label, AppManagerAnalytics.CATEGORY);
    }

    /**
     * Log an event when user clicks on update available.
     */
    void logUpdateAvailable() {
        Analytics analytics = Analytics.getInstance(context);
        String label = "Click - Update Available (App Card)";
        analytics.trackUserEvent(label, AppManagerAnalytics.CATEGORY);
    }

    // </editor-fold>
}

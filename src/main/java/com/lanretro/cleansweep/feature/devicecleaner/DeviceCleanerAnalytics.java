/*
 * Turns device-cleaner clicks, scan results and notification actions into analytics calls, each
 * logged at debug level through SymLog before it is handed to Analytics. Clicks take one of two
 * user-event paths, with or without a user id, both under the DeviceCleaner category. Counts,
 * sizes and durations go out as app events carrying an int value, with some event names built by
 * MessageFormat.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import com.lanretro.cleansweep.analytics.Analytics;
import com.lanretro.symlog.SymLog;

import java.text.MessageFormat;

public class DeviceCleanerAnalytics {
    private static final String LOG_TAG = "DeviceCleanerAnalytics";

    private final Analytics analytics;

    public DeviceCleanerAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }

    public void logHomeScanClick() {
        sendUserEventPerUser("Click - Home - Scan");
    }

    public void logHomeCleanClick() {
        sendUserEventPerUser("Click - Home - Clean");
    }

    public void logDeviceCleanerCleanClick() {
        sendUserEventPerUser("Click - DeviceCleaner - Clean");
    }

    /**
     * The long-to-int cast keeps only the low 32 bits, so large totals wrap: 3,000,000,000 becomes
     * -1,294,967,296. Every value-taking method here casts the same way.
     */
    public void logCleanCount(long totalJunk) {
        sendAppEvent("DeviceCleaner - Clean", (int) totalJunk);
    }

    public void logScanCount(long totalJunk) {
        sendAppEvent("DeviceCleaner - Scan", (int) totalJunk);
    }

    public void logScanDuration(long value) {
        sendAppEvent("DeviceCleaner - Scan - Duration", (int) value);
    }

    public void logSilentScan(String trigger, long value) {
        // MessageFormat puts trigger into {0}, so a trigger of boot gives the event name
        // DeviceCleaner - Scan - Silent (boot).
        sendAppEvent(MessageFormat.format("DeviceCleaner - Scan - Silent ({0})", trigger), (int) value);
    }

    public void logJunkNotificationCleanClick() {
        sendUserEvent("Click - Notification - JunkFound - Clean");
    }

    public void logJunkNotificationDetailsClick() {
        sendUserEvent("Click - Notification - JunkFound - Details");
    }

    public void logJunkNotificationOver100MBClick() {
        sendUserEvent("Click - Notification - JunkFound - Over100MB");
    }

    public void logJunkFoundCount(long totalJunk) {
        sendAppEvent("Click - Notification - JunkFound", (int) totalJunk);
    }

    public void logTotalStorageSize(long totalStorage) {
        sendAppEvent("DeviceCleaner - TotalStorageSize", (int) totalStorage);
    }

    public void logResidualFilesRemoved(String problemName, long problemSize) {
        sendAppEvent(
            MessageFormat.format("ResidualFiles - Remove ({0})", problemName), (int) problemSize
        );
    }

    private void sendUserEvent(String eventName) {
        SymLog.logDebug(LOG_TAG, MessageFormat.format("sending user event [{0}]", eventName));
        analytics.trackUserEvent(eventName, "DeviceCleaner");
    }

    /**
     * Unlike sendUserEvent, this calls trackUserEventWithUid, so the event is tracked with a user
     * id; the home scan, home clean and device-cleaner clean clicks go this way.
     */
    private void sendUserEventPerUser(String eventName) {
        SymLog.logDebug(LOG_TAG, MessageFormat.format("sending user event per user [{0}]", eventName));
        analytics.trackUserEventWithUid(eventName, "DeviceCleaner");
    }

    /**
     * In the debug message {1} is formatted as a number in the default locale, so 1500 may appear
     * as 1,500, while the analytics call gets the raw int.
     */
    private void sendAppEvent(String eventName, int eventValue) {
        SymLog.logDebug(
            LOG_TAG, MessageFormat.format("sending app event [{0}] [{1}]", eventName, eventValue)
        );
        analytics.logAppEventWithValue(eventName, eventValue);
    }
}

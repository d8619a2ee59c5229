package com.lanretro.starmobile.common.shasta.manager;

import android.content.Context;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.shasta.d.NetworkUtils;
import com.lanretro.starmobile.common.shasta.d.ShastaRequestConfig;

import java.net.MalformedURLException;
import java.net.SocketException;

/**
 * QueryRetryGate maintains the state and thresholds for retrying queries
 * that are failing due to various causes.
 */

public final class QueryRetryGate {
    private boolean enabled = true; // Whether query operations are enabled.
    /**
     * Reset only by resetFailures. allowNextQuery leaves it unchanged, so it keeps counting across
     * queries until a success.
     */
    private int failureCount = 0; // Times the query has failed in a row
    private ShastaRequestConfig config;

    QueryRetryGate(ShastaRequestConfig config) {
        this.config = config;
    }

    /**
     * Whether there is network connection at this moment.
     */
    static boolean isNetworkAvailable(Context context) {
        // Falls back to the data and Wi-Fi switches when the permission check fails. These
        // switches say nothing about whether a connection actually exists.
        try {
            return NetworkUtils.isNetworkConnected(context);
        } catch (final SecurityException e) {
            StarLog.errorWithThrowable("Seems no permission to check network", e);
            // fall back to checking mobile data and Wi-Fi when the permission is not granted
            return NetworkUtils.isMobileDataEnabled(context) || NetworkUtils.isWifiEnabled(context);
        }
    }

    /**
     * Check if APP network operations are stopped.
     */
    public synchronized boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Return true if the query should be retried.
     * Disable APP network operations if failing consecutively for too many times.
     *
     * There is no need to retry in some cases.
     * 1.If something is wrong with the mobile settings and the mobile is
     *      not able to bind the socket to the APP required network interface.
     * 2.Unable to make connection because the target URL is not correct.
     *
     * @param exception Exception thrown in previous query attempt.
     * @return {@code true} if the query should be retried.
     */
    final boolean shouldRetry(Exception exception) {
        // Counting and disabling share one lock. The exception checks below touch no shared state,
        // so they run outside it.
        synchronized (this) {
            this.failureCount++;

            StarLog.info("Failed %d time(s) in a row", this.failureCount);

            // With max retries 3, the third consecutive failure disables the gate and returns
            // false, even for an exception that would otherwise be retried.
            if (this.failureCount >= config.getMaxRetries()) {
                this.enabled = false;
                StarLog.warn("Will not retry and shortcut all pending query as continuously failed too many times(%d)", this.failureCount);
                return false;
            }
        }
        // Reached only below the limit. The failure has already been counted even when these
        // exceptions end the retries.
        if (exception instanceof SocketException) {
            final String message = exception.getMessage();
            if (message != null && message.contains("Permission denied")) {
                return false;
            }
        } else if (exception instanceof MalformedURLException) {
            return false;
        }
        return true;
    }

    /**
     * Reset the consecutive query failure count.
     */
    final synchronized void resetFailures() {
        StarLog.debug("Reset consecutive failure count");
        // A success both re-enables the gate and clears the count.
        this.enabled = true;
        this.failureCount = 0;
    }

    /**
     * Enable QueryRetryGate manually.
     */
    final synchronized void allowNextQuery() {
        StarLog.debug("Allow next query regardless of consecutive failure count");
        // The count is kept, so one more failure at or above the limit disables the gate again at
        // once.
        this.enabled = true;
    }
}

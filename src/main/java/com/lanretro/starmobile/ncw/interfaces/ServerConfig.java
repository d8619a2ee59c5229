/*
 * Holds mutable server settings. By default it polls every 60 minutes, expires after 1440 minutes
 * (24 × 60), retries after 720 minutes, and is disabled.
 */
package com.lanretro.starmobile.ncw.interfaces;

public final class ServerConfig {
    public int pollingMinutes = 60;
    public int expiryMinutes = 24 * 60;
    public int retryMinutes = 720;
    public int retryCount = 0;
    public boolean enabled = false;
    public String testUrl = "TESTING_URL";
    public boolean debugMode = false;
}

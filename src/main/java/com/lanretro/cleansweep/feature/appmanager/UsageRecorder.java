/*
 * Declares storing mobile and Wi-Fi usage per package, and a reset.
 */
package com.lanretro.cleansweep.feature.appmanager;

public interface UsageRecorder {
    void setMobileUsage(String packageName, long usage);
    void setWifiUsage(String packageName, long usage);
    void reset();
}

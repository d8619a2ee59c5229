/*
 * Process-wide singleton holding the AvastCommonConfig that supplies the app key.
 */
package com.avast.android.utils.common;

public class AvastCommon {
    private static volatile AvastCommon instance;

    private AvastCommonConfig config;

    private AvastCommon() {
    }

    public static AvastCommon getInstance() {
        // The volatile instance publishes the fully built object to other threads; the second
        // check inside the lock stops racing threads from each creating one.
        if (instance == null) {
            synchronized (AvastCommon.class) {
                if (instance == null) {
                    instance = new AvastCommon();
                }
            }
        }
        return instance;
    }

    /**
     * Null until setConfig stores a non-null config.
     */
    public String getAppKey() {
        if (config != null) {
            return config.getAppKey();
        } else {
            return null;
        }
    }

    public void setConfig(AvastCommonConfig config) {
        this.config = config;
    }
}

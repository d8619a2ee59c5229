/*
 * Holds the settings one Shasta client uses: the Android context, a preferences reader, the
 * reputation service that builds and parses requests, and device and category bytes. Fixed values
 * are read once at construction, while retries, content type, state and the request counter can
 * change afterwards.
 */
package com.lanretro.starmobile.common.shasta.d;

import android.content.Context;

import com.lanretro.starmobile.common.shasta.ReputationService;
import com.lanretro.starmobile.common.shasta.a.ShastaPreferences;
import com.lanretro.starmobile.common.utils.DeviceIdProvider;
import com.lanretro.starmobile.common.utils.FileUtils;

/**
 * Main configuration for the Shasta web service client.
 */
public final class ShastaRequestConfig {

    public final Context context;
    public final ShastaPreferences prefs;
    public final ReputationService processor;
    public final byte[] deviceInfo;
    private final String versionKey;
    private final String cacheKeyPrefix;
    private int latestVersion;

    private int state;
    public String configName;
    public int requestCount;
    private String contentType;
    private int maxRetries;
    private byte[] categoryBytes;

    public ShastaRequestConfig(Context context, String cacheKeyPrefix, ReputationService processor, String configName) {
        // Defaults before any setter runs: three retries, state 0 and a binary octet-stream
        // content type.
        maxRetries = 3;
        state = 0;
        contentType = "application/octet-stream";

        this.context = context;
        this.cacheKeyPrefix = cacheKeyPrefix;
        this.prefs = new ShastaPreferences(this.context);
        // The version key is scoped by the cache prefix, so configs with different prefixes read
        // separate entries; prefix "x" gives "xRepuFormatVersionLatestQueried".
        this.versionKey = cacheKeyPrefix + "RepuFormatVersionLatestQueried";
        this.processor = processor;
        this.deviceInfo = FileUtils.hexToBytes(DeviceIdProvider.getDeviceId(this.context));
        this.configName = configName;
        // Category bytes come from the hex string saved under "CAT", read through prefs, which
        // must already be built here; null is the default passed when the key is absent.
        this.categoryBytes = FileUtils.hexToBytes(prefs.getStringPref("CAT", null));

        this.requestCount = 0;
        // Must follow the versionKey assignment; yields 0 when no version has been stored.
        this.latestVersion = prefs.getIntPref(versionKey, 0);
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final byte[] getCategoryBytes() {
        return categoryBytes;
    }

    public final int getState() {
        return state;
    }

    public final void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public final String getContentType() {
        return contentType;
    }

    public final int getMaxRetries() {
        return maxRetries;
    }

    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }
}

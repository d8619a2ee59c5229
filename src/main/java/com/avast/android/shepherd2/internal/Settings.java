/*
 * Stores Shepherd's download schedule and config metadata in the private "shepherd2"
 * SharedPreferences behind a process-wide singleton. The downloader thread reads the network
 * switch and tags before a download. After a download it writes the next update time, attempt
 * time, config name, version, id, test variants and segments. Writes use apply, so they return
 * before reaching disk.
 */
package com.avast.android.shepherd2.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;

/**
 * Shared preferences wrapper. All preferences are private to Shepherd.
 */
public class Settings {

    private static final String PREFERENCES_NAME = "shepherd2";

    private static final String KEY_NETWORK_CONNECTIONS_ENABLED = "shepherdNetworkConnectionsEnabled";

    private static final String KEY_NEXT_UPDATE = "shepherdNextUpdateTime";

    /**
     * This key holds the config version, as read and written by getConfigVersion and
     * setConfigVersion.
     */
    private static final String KEY_SHEPHERD_TTL = "Config-Version";

    private static final String KEY_SHEPHERD_CONFIG_NAME = "Config-Name";

    private static final String KEY_SHEPHERD_CONFIG_ID = "Config-Id";

    private static final String KEY_TEST_VARIANTS = "testVariants";

    private static final String KEY_FIRST_REFERRER = "shepherdFirstReferrer";
    private static final String KEY_SEGMENTS = "Segments";
    private static final String SHEPHERD_LAST_UPDATE_ATTEMPT_TIME = "shepherdLastUpdateAttemptTime";

    private static final String KEY_SHEPHERD_TAGS = "shepherdTags";

    private static Settings sInstance = null;

    private final SharedPreferences mPrefs;

    /**
     * The first caller's context decides which preferences are opened. Later contexts are ignored.
     */
    public static synchronized Settings getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Settings(context);
        }
        return sInstance;
    }

    private Settings(Context context) {
        mPrefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean isNetworkConnectionsEnabled() {
        return mPrefs.getBoolean(KEY_NETWORK_CONNECTIONS_ENABLED, true);
    }

    public void setNetworkConnectionsEnabled(boolean networkConnectionsEnabled) {
        mPrefs.edit()
                .putBoolean(KEY_NETWORK_CONNECTIONS_ENABLED, networkConnectionsEnabled)
                .apply();
    }

    /**
     * Splits the stored comma-separated string, so "a,b" gives {a, b}. The empty check stops an
     * unset value from producing a set holding one empty tag.
     */
    public HashSet getTags() {
        String tags = mPrefs.getString(KEY_SHEPHERD_TAGS, "");
        String[] modulesList = tags.split(",");
        HashSet set = new HashSet<>();
        if (!TextUtils.isEmpty(tags)) {
            Collections.addAll(set, modulesList);
        }
        return set;
    }

    /**
     * The default of -1 is always earlier than the current time, so with no stored value a
     * download is due at once.
     */
    public long getNextUpdateTime() {
        return mPrefs.getLong(KEY_NEXT_UPDATE, -1);
    }

    void setNextUpdateTime(long nextUpdate) {
        mPrefs.edit().putLong(KEY_NEXT_UPDATE, nextUpdate).apply();
    }

    /**
     * Returns 0 until a version is stored. The downloader treats a non-zero value as proof that a
     * config was already downloaded.
     */
    public int getConfigVersion() {
        return mPrefs.getInt(KEY_SHEPHERD_TTL, 0);
    }

    public void setConfigVersion(int version) {
        mPrefs.edit().putInt(KEY_SHEPHERD_TTL, version).apply();
    }

    public String getConfigName() {
        return mPrefs.getString(KEY_SHEPHERD_CONFIG_NAME, "");
    }

    public void setConfigName(String name) {
        mPrefs.edit().putString(KEY_SHEPHERD_CONFIG_NAME, name).apply();
    }

    public long getConfigId() {
        return mPrefs.getLong(KEY_SHEPHERD_CONFIG_ID, 0);
    }

    public void setConfigId(long id) {
        mPrefs.edit().putLong(KEY_SHEPHERD_CONFIG_ID, id).apply();
    }

    public void setTestVariants(String testVariants) {
        mPrefs.edit().putString(KEY_TEST_VARIANTS, testVariants).apply();
    }

    /**
     * Builds the combined list but does not store it. A null argument returns the stored value,
     * and an empty stored value returns the argument. Otherwise a stored "a" plus "b" gives "a,b".
     */
    public String appendTestVariants(String testVariants) {
        String old = mPrefs.getString(KEY_TEST_VARIANTS, "");
        if (testVariants == null) {
            return old;
        }
        else if ("".equals(old)) {
            return testVariants;
        }
        else {
            return old + "," + testVariants;
        }
    }

    void setLastUpdateAttemptTime(long lastUpdateAttemptTime) { //NOSONAR
        mPrefs.edit().putLong(SHEPHERD_LAST_UPDATE_ATTEMPT_TIME, lastUpdateAttemptTime).apply();
    }

    public boolean isFirstReferrer() {
        return mPrefs.getBoolean(KEY_FIRST_REFERRER, false);
    }

    public void setFirstReferrer(boolean firstReferrer) {
        mPrefs.edit().putBoolean(KEY_FIRST_REFERRER, firstReferrer).apply();
    }

    public void setSegments(String segments) {
        mPrefs.edit().putString(KEY_SEGMENTS, segments).apply();
    }

    public String getSegments() {
        return mPrefs.getString(KEY_SEGMENTS, "");
    }
}

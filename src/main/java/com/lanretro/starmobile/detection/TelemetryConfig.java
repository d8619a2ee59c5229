/*
 * Keeps telemetry settings and counters in the "mse_config_preference" SharedPreferences file
 * through one process-wide instance. putPreference is the single typed writer used by the property
 * loaders, the submission byte counter and the daily upload quota. The storage directory and the
 * enabled and ready flags are plain fields, not stored in preferences.
 */
package com.lanretro.starmobile.detection;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanretro.starmobile.common.Logger;

import java.io.File;
import java.util.Properties;

public final class TelemetryConfig {
    public Context context;
    File storageDir = null;

    public Boolean enabled = null;
    Boolean ready = null;

    private static TelemetryConfig instance;

    private TelemetryConfig(Context c) {
        context = c;
    }

    /**
     * The first caller's context is kept for the life of the process; contexts passed on later
     * calls are ignored.
     */
    public static synchronized TelemetryConfig getInstance(Context context) {
        if (instance == null) {
            instance = new TelemetryConfig(context);
        }
        return instance;
    }

    public final File getStorageDir() {
        Logger.verbose("telemetry storage dir get as %s", storageDir);
        return storageDir;
    }

    public final void addSubmissionBytes(long n) {
        // A missing total counts as 0, so the first call stores just n.
        long total = getPreferences().getLong("_apk_submission_counter_bytes", 0L);
        total += n;
        putPreference("_apk_submission_counter_bytes", total);
    }

    /**
     * Only Boolean, Long, Integer and String values are accepted; any other value, including null,
     * throws. apply updates the in-memory values at once and writes them to disk asynchronously.
     */
    public final void putPreference(String key, Object value) {
        final SharedPreferences.Editor edit = getPreferences().edit();
        if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean)value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long)value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer)value);
        } else if (value instanceof String) {
            edit.putString(key, (String)value);
        } else {
            throw new IllegalArgumentException("Unsupported argument type:" + value);
        }
        edit.apply();
    }

    /**
     * Returns false and writes nothing when the key is absent. A value that is not an integer
     * after trimming throws NumberFormatException.
     */
    final boolean loadIntProperty(Properties p, String k) {
        final String s = p.getProperty(k);
        if (s == null) {
            return false;
        }
        putPreference(k, Integer.valueOf(s.trim()));
        return true;
    }

    public final long getConfigSequence() {
        return getPreferences().getLong("_config_sequence", 0L);
    }

    final boolean loadLongProperty(Properties p, String k) {
        final String s = p.getProperty(k);
        if (s == null) {
            return false;
        }
        putPreference(k, Long.parseLong(s.trim()));
        return true;
    }

    /**
     * The counter resets once at least one day (86,400,000 ms) has passed since the last reset, so
     * with no stored reset time the first call resets it. The result is the quota (default 100)
     * minus uploads, floored at 0; for example, quota 100 with a count of 130 gives 0.
     */
    public final int getRemainingUploadQuota() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis >= getPreferences().getLong("_upload_counter_last_reset_time_ms",
                0L) + 86400000L) {
            putPreference("_upload_counter", 0);
            putPreference("_upload_counter_last_reset_time_ms", currentTimeMillis);
        }
        return Math.max(0, getPreferences().getInt("daily_upload_quota", 100) - getPreferences()
                .getInt("_upload_counter", 0));
    }

    /**
     * Boolean.valueOf yields true only for "true" ignoring case; any other present value stores
     * false.
     */
    final boolean loadBooleanProperty(Properties p, String k) {
        final String s = p.getProperty(k);
        if (s == null) {
            return false;
        }
        putPreference(k, Boolean.valueOf(s.trim()));
        return true;
    }

    public final SharedPreferences getPreferences() {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("mse_config_preference", 0);
    }
}

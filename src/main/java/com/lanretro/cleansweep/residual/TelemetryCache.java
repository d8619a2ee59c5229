package com.lanretro.cleansweep.residual;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * A cache store for residual file telemetry data.
 */
public class TelemetryCache {
    /**
     * One entry per package: the key is the package name, the value is its ResidualFiles as JSON.
     */
    private final SharedPreferences prefs;

    public TelemetryCache(final Context context) {
        prefs = context.getSharedPreferences("RESIDUAL_FILE_TELEMETRY_CACHE", Context.MODE_PRIVATE);
    }

    /**
     * Saves a residual file in cache store.
     * @param residualFiles the residual file meta data.
     */
    public void save(final ResidualFiles residualFiles) {
        // Overwrites any earlier entry for the package. apply() updates memory at once and writes
        // to disk later, so getAll sees the change right away.
        prefs.edit()
                .putString(residualFiles.getPackageName(), new Gson().toJson(residualFiles))
                .apply();
    }

    /**
     * Removes telemetry data for selected package name.
     * @param packageName the package name
     */
    public void remove(final String packageName) {
        prefs.edit()
                .remove(packageName)
                .apply();
    }

    /**
     * Enumerates all cached telemetry data.
     * @return the cached entries
     */
    public  Collection<ResidualFiles> getAll() {
        final Collection<ResidualFiles> out = new ArrayList<ResidualFiles>();
        final Gson gson = new Gson();

        Map<String, ?> values = prefs.getAll();
        // Every key in this preferences file is treated as ResidualFiles JSON. A non-string value
        // stored under a key makes getString throw.
        for (final String key : values.keySet()) {
            final String json = prefs.getString(key, null);
            if (json != null) {
                out.add(gson.fromJson(json, ResidualFiles.class));
            }
        }

        return out;
    }
}

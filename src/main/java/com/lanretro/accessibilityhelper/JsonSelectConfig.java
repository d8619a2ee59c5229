package com.lanretro.accessibilityhelper;

import android.content.Context;

import java.util.Collection;

/**
 * One candidate JSON resource: the resource name to load for a config key when the installed
 * version of a package lies within [minVersion, maxVersion].
 */
public class JsonSelectConfig {

    private final String key;
    private final String name;
    private final String packageName;
    private final int minVersion;
    private final int maxVersion;

    public JsonSelectConfig(String key, String name, String packageName, int minVersion, int maxVersion) {
        this.key = key;
        this.name = name;
        this.packageName = packageName;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the first candidate for configKey whose package version is in range, or null.
     */
    static JsonSelectConfig readConfig(Context context, Collection resources, String configKey) {
        if (resources == null || configKey == null) {
            return null;
        }
        for (Object item : resources) {
            if (!(item instanceof JsonSelectConfig)) {
                continue;
            }
            JsonSelectConfig candidate = (JsonSelectConfig) item;
            if (!configKey.equals(candidate.key)) {
                continue;
            }
            int version = Utils.getPackageVersionCode(context, candidate.packageName);
            if (version >= candidate.minVersion && version <= candidate.maxVersion) {
                return candidate;
            }
        }
        return null;
    }
}

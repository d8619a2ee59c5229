/*
 * Publishes a fixed set of android.os.Build and Build.VERSION fields as string entries under
 * "maf.si.android.os.Build." keys. collectValues calls putBuildInfo once when any requested key
 * passes matchesKey. collectValuesFor delegates to collectValues without using the callback, so
 * nothing is registered for updates. Fields that are guarded by isApiLevelAtLeast get an "API
 * level" marker instead of their value when that check fails.
 */
package com.lanretro.sysinfo;

import android.annotation.SuppressLint;
import android.os.Build;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * System info provider for Android/OS/Build-related fields
 */
class BuildInfoAttribute extends DeviceMonitor {
    public BuildInfoAttribute(String[] packageKeys, String[] coreKeys) {
        super(packageKeys, coreKeys);
    }

    @SuppressLint("NewApi")
    private static void putBuildInfo(Map<String, String> map) {
        // The UNKNOWN entry is a fixed literal, not read from Build.
        map.put("maf.si.android.os.Build.UNKNOWN", "unknown");
        map.put("maf.si.android.os.Build.BOARD", android.os.Build.BOARD);
        map.put("maf.si.android.os.Build.BOOTLOADER", android.os.Build.BOOTLOADER);
        map.put("maf.si.android.os.Build.BRAND", android.os.Build.BRAND);
        map.put("maf.si.android.os.Build.CPU_ABI", android.os.Build.CPU_ABI);
        map.put("maf.si.android.os.Build.CPU_ABI2", android.os.Build.CPU_ABI2);
        map.put("maf.si.android.os.Build.DEVICE", android.os.Build.DEVICE);
        map.put("maf.si.android.os.Build.DISPLAY", android.os.Build.DISPLAY);
        map.put("maf.si.android.os.Build.FINGERPRINT", android.os.Build.FINGERPRINT);
        map.put("maf.si.android.os.Build.HARDWARE", android.os.Build.HARDWARE);
        map.put("maf.si.android.os.Build.HOST", android.os.Build.HOST);
        map.put("maf.si.android.os.Build.ID", android.os.Build.ID);
        // With SDK_INT 3 this check is false, so MANUFACTURER is read only from level 4 upward. On
        // failure the marker goes under the key with a "/e" suffix, unlike RADIO, SERIAL and
        // RadioVersion below, which keep their normal key.
        if (isApiLevelAtLeast(3)) {
            map.put("maf.si.android.os.Build.MANUFACTURER", android.os.Build.MANUFACTURER);
        } else {
            map.put("maf.si.android.os.Build.MANUFACTURER" + "/e", "API level");
        }

        if (isApiLevelAtLeast(3)) {
            map.put("maf.si.android.os.Build.MANUFACTURER.MODEL",
                    android.os.Build.MANUFACTURER + "_" + android.os.Build.MODEL);
        } else {
            map.put("maf.si.android.os.Build.MANUFACTURER.MODEL" + "/e", "API level");
        }
        map.put("maf.si.android.os.Build.MODEL", android.os.Build.MODEL);
        map.put("maf.si.android.os.Build.PRODUCT", android.os.Build.PRODUCT);
        map.put("maf.si.android.os.Build.TAGS", android.os.Build.TAGS);
        // TIME is a long and is converted with String.valueOf, like SDK_INT below.
        map.put("maf.si.android.os.Build.TIME", String.valueOf(android.os.Build.TIME));
        map.put("maf.si.android.os.Build.TYPE", android.os.Build.TYPE);
        map.put("maf.si.android.os.Build.USER", android.os.Build.USER);
        map.put("maf.si.android.os.Build.VERSION.CODENAME", android.os.Build.VERSION.CODENAME);
        map.put("maf.si.android.os.Build.VERSION.INCREMENTAL", android.os.Build.VERSION.INCREMENTAL);
        map.put("maf.si.android.os.Build.VERSION.RELEASE", android.os.Build.VERSION.RELEASE);
        map.put("maf.si.android.os.Build.VERSION.SDK_INT", String.valueOf(android.os.Build.VERSION.SDK_INT));
        map.put("maf.si.android.os.Build.VERSION.SDK", String.valueOf(android.os.Build.VERSION.SDK));

        if (isApiLevelAtLeast(7)) {
            map.put("maf.si.android.os.Build.RADIO", android.os.Build.RADIO);
        } else {
            map.put("maf.si.android.os.Build.RADIO", "API level");
        }

        if (isApiLevelAtLeast(8)) {
            map.put("maf.si.android.os.Build.SERIAL", android.os.Build.SERIAL);
        } else {
            map.put("maf.si.android.os.Build.SERIAL", "API level");
        }

        // getRadioVersion is a method call rather than a field read, so this is the only value
        // here computed at call time.
        if (isApiLevelAtLeast(13)) {
            map.put("maf.si.android.os.Build.RadioVersion", android.os.Build.getRadioVersion());
        } else {
            map.put("maf.si.android.os.Build.RadioVersion", "API level");
        }
    }

    // true when the API level is strictly above minLevel
    private static boolean isApiLevelAtLeast(int minLevel) {
        // The string field VERSION.SDK is parsed only when SDK_INT is not above minLevel; for
        // example, with SDK_INT 12 and minLevel 13 the parsed SDK string is compared against 13
        // too.
        return android.os.Build.VERSION.SDK_INT > minLevel
                || Integer.parseInt(android.os.Build.VERSION.SDK) > minLevel;
    }

    @Override
    public Map<String, String> collectValuesFor(InfoCallback cb, List<String> keys) {
        return collectValues(keys);
    }

    @Override
    Map<String, String> collectValues(List<String> keys) {
        // A fresh map is built per call, so an empty key list, or one with no matching key,
        // returns it empty.
        HashMap<String, String> map = new HashMap<String, String>();
        for (String key : keys) {
            if (matchesKey(key)) {
                putBuildInfo(map);
                // The first match writes every Build entry, so later keys, including duplicates,
                // would add nothing.
                break;
            }
        }
        return map;
    }
}

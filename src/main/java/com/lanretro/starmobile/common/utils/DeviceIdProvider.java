/*
 * Returns a 72-character alphanumeric device ID. It reuses the one stored in PreferenceStore while
 * that still matches the format, and otherwise builds and stores a new one. A new ID is tried from
 * three sources in order: a SHA-1 hex of the telephony device ID (needs READ_PHONE_STATE), a SHA-1
 * hex of the Android ID, then random UUID characters. Each candidate is 40 characters from its
 * source, an 8-character marker naming the source, and a shared 24-character random suffix;
 * ThrottleManager takes the first 40.
 */
package com.lanretro.starmobile.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lanretro.starmobile.common.StarLog;

import java.util.UUID;

/**
 * Provides a persistent 72-character alphanumeric device ID.
 */
public class DeviceIdProvider {

    /**
     * Every path that builds an ID stores it before returning, so later calls get the stored value
     * as long as it remains 72 alphanumerics; a stored value of any other shape is replaced.
     */
    public static String getDeviceId(Context context) {
        PreferenceStore prefs = PreferenceStore.getInstance(context);
        String value = prefs.getString(PreferenceStore.DEVICE_ID, null);
        if (isValidDeviceId(value)) {
            StarLog.debug("Returned existing device ID");
            return value;
        }

        // A UUID string is 36 characters including 4 dashes; removing them leaves 32 hex
        // characters, and substring(8) keeps the last 24, the suffix shared by all three candidate
        // formats.
        String uniqueId = UUID.randomUUID().toString().replaceAll("[^0-9a-zA-Z]", "").substring(8);

        String telephonyId = null;
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                StarLog.warn("TelephonyManager is null");
            } else {
                try {
                    value = telephonyManager.getDeviceId();
                } catch (SecurityException e) {
                    StarLog.warn("Not permitted to read the telephony device ID");
                    // Nulling value sends this case to the empty-ID warning below instead of
                    // hashing.
                    value = null;
                }
                if (TextUtils.isEmpty(value)) {
                    StarLog.warn("TelephonyManager returned empty device ID");
                } else {
                    // sha1Hex yields 40 lowercase hex characters, or null if hashing fails; with
                    // the 8-character marker and the 24-character suffix the result is 40 + 8 + 24
                    // = 72, which isValidDeviceId checks.
                    value = FileUtils.sha1Hex(value);
                    if (!TextUtils.isEmpty(value)) {
                        telephonyId = value + "00000000" + uniqueId;
                    } else {
                        StarLog.warn("Computing SHA1 from IMEI returned empty");
                    }
                }
            }
        } else {
            StarLog.warn("READ_PHONE_STATE permission not granted to get IMEI");
        }

        if (isValidDeviceId(telephonyId)) {
            StarLog.debug("Returned computed device ID from IMEI");
            storeDeviceId(context, telephonyId);
            return telephonyId;
        }

        String androidId = null;
        // Reached when the telephony candidate is missing or invalid; value is overwritten here,
        // so whatever it held before does not matter.
        value = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(value)) {
            StarLog.warn("Settings.Secure returned empty Android ID");
        } else {
            value = FileUtils.sha1Hex(value);
            if (!TextUtils.isEmpty(value)) {
                androidId = value + "11111111" + uniqueId;
            } else {
                StarLog.warn("Computing SHA1 from Android ID returned empty");
            }
        }

        if (isValidDeviceId(androidId)) {
            StarLog.debug("Returned computed device ID from Android ID");
            storeDeviceId(context, androidId);
            return androidId;
        }

        //filter the uuid string to keep only letters and numbers
        String uuid = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replaceAll("[^0-9a-zA-Z]", "").substring(0, 40);
        // Two UUIDs give 64 hex characters once the dashes are removed; the first 40, plus the
        // marker and the 24-character suffix, again make 72.
        uuid = uuid + "99999999" + uniqueId;
        StarLog.debug("Returned randomly generated device ID from UUID");
        storeDeviceId(context, uuid);
        return uuid;
    }

    private static boolean storeDeviceId(Context context, String value) {
        PreferenceStore prefs = PreferenceStore.getInstance(context);
        return prefs.putString(PreferenceStore.DEVICE_ID, value);
    }

    private static boolean isValidDeviceId(String deviceId) {
        // Exactly 72 ASCII letters or digits; null, shorter, longer or punctuated values all fail.
        return deviceId != null && deviceId.matches("[0-9a-zA-Z]{72}");
    }

}

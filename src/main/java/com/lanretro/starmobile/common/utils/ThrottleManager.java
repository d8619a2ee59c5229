/*
 * Computes a per-device bucket number for throttling by reducing the device ID modulo a limit kept
 * in PreferenceStore, default 10000. It is a singleton: the constructor loads the limit and hashes
 * the first 40 characters of the device ID. setThrottleLimit stores a new limit and recomputes the
 * bucket. A static flag, read once from the debug.disableThrottling system property, reports
 * whether throttling is switched off.
 */
package com.lanretro.starmobile.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanretro.starmobile.common.StarLog;

import java.lang.reflect.Method;
import java.util.Locale;

public class ThrottleManager {
    private static final boolean disableThrottling;
    private final String deviceId;
    private PreferenceStore prefs;

    private static ThrottleManager instance;

    private int throttleLimit = 10000;
    private int throttleHash;

    static {
        // Reads the property through reflection on the hidden SystemProperties class; any failure
        // leaves the flag false.
        boolean tmpValue = false;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method getMethod = c.getDeclaredMethod("get", String.class);
            String throttleFlag = (String) getMethod.invoke(null, "debug.disableThrottling");
            StarLog.info("Get throttle %s value %s ", "debug.disableThrottling", throttleFlag);
            // Boolean.valueOf is true only for "true" in any letter case; a null or empty property
            // gives false.
            tmpValue = Boolean.valueOf(throttleFlag);
        } catch (RuntimeException e) {
            Log.e("disableThrottling", "Get throttle flag failed with runtime exception.", e);
        } catch (Exception e) {
            Log.e("disableThrottling", "Get throttle flag failed", e);
        }
        disableThrottling = tmpValue;
        StarLog.info("IS_DISABLE_THROTTLE: " + disableThrottling);
    }

    private ThrottleManager(Context context) {
        // The first 40 characters are the SHA-1 hex or random part of the 72-character ID, without
        // the source marker and the random suffix.
        this.deviceId = DeviceIdProvider.getDeviceId(context).substring(0, 40);

        prefs = PreferenceStore.getInstance(context);
        // load throttle limit,  if exception occurs, use default value.
        throttleLimit = loadLimit();
        throttleHash = computeHash(throttleLimit);
        StarLog.info("Current throttleHash: " + throttleHash);
    }

    public static synchronized ThrottleManager getInstance(Context context) {
        if (instance == null) {
            instance = new ThrottleManager(context);
        }
        return instance;
    }

    public static boolean isThrottlingDisabled() {
        return disableThrottling;
    }

    /**
     * Treats the ID as a hex number with the first character least significant and reduces it
     * modulo modValue. power holds 16^i mod modValue, which keeps the values small. For modValue
     * 10000 and an ID starting "1a": i=0 adds 1×1 and i=1 adds 10×16, giving 161 so far. Also sets
     * throttleLimit; modValue must be nonzero.
     */
    private int computeHash(int modValue) {
        throttleLimit = modValue;
        String did = deviceId;

        if (TextUtils.isEmpty(did)) {
            // With no ID, the current time in seconds modulo the limit is used instead.
            return (int) ((System.currentTimeMillis() / 1000) % modValue);
        }

        did = did.toLowerCase(Locale.US);

        int result = 0;
        int c = 0;
        int power = 1;
        for (int i = 0; i < did.length(); i++) {
            c = did.charAt(i);
            if (c == '-') { // skip dashes
                continue;
            }

            // Characters other than digits are taken as lowercase hex letters, relying on the
            // toLowerCase above.
            if (c >= '0' && c <= '9') {
                c -= '0'; //0->0, 9->9
            } else {
                c -= 'a';
                c += 10; //a->10, f->15
            }

            result += c * power;
            result = result % modValue;

            power = power << 4;//power = power * 16.
            power = power % modValue;
        }
        StarLog.debug("device id after mod: " + result);
        return result;
    }

    /**
     * A stored value that does not parse falls back to the current throttleLimit, which is 10000
     * when called from the constructor.
     */
    private int loadLimit() {
        String limit = prefs.getString(PreferenceStore.THROTTLING_PREF_KEY, "10000");
        try {
            return Integer.valueOf(limit);
        } catch (Exception e) {
            return throttleLimit;
        }
    }

    /**
     * An unchanged limit does nothing; otherwise the limit is saved as a string before the hash is
     * recomputed, so the next instance loads it.
     */
    public void setThrottleLimit(int limit) {
        if (throttleLimit == limit) {
            return;
        }
        throttleLimit = limit;
        prefs.putString(PreferenceStore.THROTTLING_PREF_KEY, String.valueOf(throttleLimit));
        throttleHash = computeHash(throttleLimit);
    }

    public int getThrottleHash() {
        return throttleHash;
    }
}

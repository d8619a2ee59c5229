package com.avast.android.utils.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Device and installed-app facts: app version, numeric version parts, device ids, session ids.
 */
public final class DeviceUtils {

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private DeviceUtils() {
    }

    /** A new random id for one session. */
    public static String createSessionId() {
        return UUID.randomUUID().toString();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's version code, 0 when the package can't be read. */
    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.getLongVersionCode();
    }

    /** The app's version name, "" when unknown. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The leading dot-separated numbers of a version name: "24.3.1-beta" gives [24, 3, 1]; null when
     * the name starts with no number.
     */
    public static int[] extractNumericVersionString(String versionName) {
        if (versionName == null) {
            return null;
        }
        List<Integer> parts = new ArrayList<>();
        for (String part : versionName.split("\\.")) {
            Matcher m = NUMBER.matcher(part);
            if (!m.lookingAt()) {
                break;
            }
            parts.add(Integer.parseInt(m.group()));
            if (m.end() != part.length()) {
                break;
            }
        }
        if (parts.isEmpty()) {
            return null;
        }
        int[] result = new int[parts.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = parts.get(i);
        }
        return result;
    }

    /** Bytes naming the hardware (maker, model, board, hardware). */
    public static byte[] getHardwareId() {
        return (Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.BOARD + "|" + Build.HARDWARE)
                .getBytes(StandardCharsets.UTF_8);
    }

    /** Bytes of the device's ANDROID_ID ("" when it has none). */
    public static byte[] getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return (id == null ? "" : id).getBytes(StandardCharsets.UTF_8);
    }
}

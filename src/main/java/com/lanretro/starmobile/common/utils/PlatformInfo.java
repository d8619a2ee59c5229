/*
 * Reports basic platform facts from android.os.Build and the os.arch system property; getOsName
 * always returns the fixed string "Android".
 */
package com.lanretro.starmobile.common.utils;

import android.os.Build;

public class PlatformInfo {
    public static String getOsName() {
        return "Android";
    }

    public static float getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * getSdkVersion widens the int SDK_INT to float, so the string carries a decimal part, e.g. 30
     * becomes "30.0".
     */
    public static String getSdkVersionString() {
        return String.valueOf(getSdkVersion());
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getArch() {
        return System.getProperty("os.arch");
    }
}

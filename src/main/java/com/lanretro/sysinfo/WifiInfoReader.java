/*
 * Strategy for extracting one string value from a WifiInfo object.
 */
package com.lanretro.sysinfo;

import android.net.wifi.WifiInfo;

interface WifiInfoReader {
    String extractValue(WifiInfo info);
}

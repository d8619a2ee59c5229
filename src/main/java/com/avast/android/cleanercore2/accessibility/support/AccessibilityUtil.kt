/*
 * Decides whether accessibility is treated as restricted. The result is true on every device
 * except a Xiaomi device whose MIUI version is 1 to 9, and it is always true on Huawei. The
 * version is read once through reflection on SystemProperties and cached lazily for the process.
 */
package com.avast.android.cleanercore2.accessibility.support

import com.avast.android.cleaner.util.ManufacturerUtil
import eu.inmite.android.fw.DebugLog

object AccessibilityUtil {

    private val miuiVersionLazy = lazy { readMIVersion() }
    private val miuiVersion: Int
        get() = miuiVersionLazy.value

    private fun readMIVersion(): Int {
        try {
            val c = Class.forName("android.os.SystemProperties")
            val miVersionName = c.getMethod("get", String::class.java).invoke(c, "ro.miui.ui.version.name") as String

            DebugLog.verbose("AccessibilityUtil.readMIVersion, detected version is: $miVersionName")
            // All non-digit characters are removed before parsing. A value with no digits makes
            // toInt throw, the catch returns 0, and 0 never counts as legacy MIUI.
            val numMiVersionString = miVersionName.replace("[^\\d]".toRegex(), "")
            return numMiVersionString.toInt()
        } catch (e: Exception) {
            DebugLog.warn("AccessibilityUtil.readMIVersion failed", e)
            return 0
        }
    }

    private fun isLegacyMiui(): Boolean {
        return ManufacturerUtil.isXiaomi() && miuiVersion in 1..9
    }

    @JvmStatic
    fun isAccessibilityRestricted(): Boolean {
        return !isLegacyMiui() || ManufacturerUtil.isHuawei()
    }
}

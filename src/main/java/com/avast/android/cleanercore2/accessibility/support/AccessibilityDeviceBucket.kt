/*
 * Maps a settings app package name to the activity that shows an app's details, falling back to
 * DEFAULT when no bucket's package matches.
 */
package com.avast.android.cleanercore2.accessibility.support

enum class AccessibilityDeviceBucket(val settingsPackageName: String, val appInfoActivityName: String) {
    XIAOMI_MIUI("com.miui.securitycenter", "ApplicationsDetailsActivity"),
    DEFAULT("com.android.settings", "InstalledAppDetailsTop");

    companion object {
        fun findByPackageName(packageName: String): AccessibilityDeviceBucket {
            return values().firstOrNull { it.settingsPackageName == packageName } ?: DEFAULT
        }
    }
}

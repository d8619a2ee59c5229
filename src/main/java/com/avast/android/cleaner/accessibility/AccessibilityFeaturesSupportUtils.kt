/*
 * Decides whether accessibility-driven features (cleaning, automation and the general feature) may
 * run on this device. When the app is flagged as a system app, each answer comes from a debug
 * preference. Otherwise it depends on Build.MANUFACTURER not matching an entry in a primary or
 * secondary list. isAccessibilityFeatureGranted adds a runtime check: it finds the permission
 * manager through an injection entry point and asks whether the accessibility permission is
 * granted.
 */
package com.avast.android.cleaner.accessibility

import android.os.Build
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.permissions.di.PermissionEntryPoint
import com.avast.android.cleaner.permissions.permission.AccessibilityPermission
import com.avast.android.cleaner.util.DebugPrefUtil
import java.util.Locale
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

object AccessibilityFeaturesSupportUtils {

    /**
     * Lowercase names compared exactly against the lowercased manufacturer; the primary list gates
     * cleaning and automation, the secondary list the general feature. Both hold the same single
     * entry.
     */
    private val manufacturerListPrimary = listOf("zuk")
    private val manufacturerListSecondary =
        listOf("zuk")

    /**
     * Read on every access, so each check uses ProjectApp.instance as it is at call time.
     */
    private val appInfo: AppInfo
        get() = ProjectApp.instance.appInfo

    /**
     * @return debug preference value for system apps, otherwise whether the manufacturer
     *   is not in the secondary list.
     */
    fun isAccessibilityFeatureEnabled(): Boolean = if (appInfo.isSystemApp()) {
        DebugPrefUtil.isAccessibilityStoppingEnabled
    } else {
        isManufacturerAllowedSecondary
    }

    val isManufacturerAllowedSecondary: Boolean
        get() = isManufacturerExcluded(
            manufacturerListSecondary,
        )

    fun isAccessibilityAutomationEnabled(): Boolean = if (appInfo.isSystemApp()) {
        DebugPrefUtil.isAccessibilityStoppingEnabled
    } else {
        isManufacturerAllowedPrimary
    }

    fun isCleanerSupported(): Boolean = isCleanerEnabled()

    /**
     * Whether the apps list offers the accessibility-driven uninstall: the same gate as the other
     * accessibility features.
     */
    fun shouldShowAppsGoToUninstall(): Boolean = isAccessibilityFeatureEnabled()

    /**
     * @return debug preference value for system apps, otherwise whether the manufacturer
     *   is not in the primary list.
     */
    fun isCleanerEnabled(): Boolean = if (appInfo.isSystemApp()) {
        DebugPrefUtil.isAccessibilityCleaningEnabled()
    } else {
        isManufacturerAllowedPrimary
    }

    /**
     * Browser data cleaning: debug preference value for system apps, otherwise whether the
     * manufacturer is not in the primary list.
     */
    fun isCleanerEnabledWithDebug(): Boolean = if (appInfo.isSystemApp()) {
        DebugPrefUtil.isBrowserCleaningEnabled
    } else {
        isManufacturerAllowedPrimary
    }

    val isManufacturerAllowedPrimary: Boolean
        get() = isManufacturerExcluded(
            manufacturerListPrimary,
        )

    // Feature must be enabled and the accessibility permission granted.
    fun isAccessibilityFeatureGranted(): Boolean {
        // Short-circuits: when the feature is disabled, the injection lookup never runs and false
        // is returned even if the permission is granted.
        if (isAccessibilityFeatureEnabled()) {
            val entryPointClass = PermissionEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            // A missing component makes error throw IllegalStateException with the message below
            // instead of returning false.
            val component = ComponentHolder.findAppComponent(PermissionEntryPoint::class)
                ?: error(
                    "Component for " + PermissionEntryPoint::class.simpleName +
                        " was not found. Did you forget to annotate the entry point with @EntryPoint?",
                )
            // The entry-point map is keyed by KClass; the cast expects the value stored under
            // PermissionEntryPoint to implement it.
            val entryPoint = component.injectionMap[entryPointClass] as PermissionEntryPoint
            if (entryPoint.permissionManager().isPermissionGranted(AccessibilityPermission)) {
                return true
            }
        }
        return false
    }

    // Returns true when the current manufacturer is not in the given list.
    private fun isManufacturerExcluded(list: List<String>): Boolean {
        // Locale.ROOT keeps lowercasing independent of the device locale; for example "ZUK"
        // becomes "zuk", matches the list, and the method returns false.
        val currentManufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        return !list.contains(currentManufacturer)
    }
}

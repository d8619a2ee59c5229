/*
 * Exposes a global switch for the app leftovers popup. The switch is stored in app settings, and
 * until the user sets it, it follows whether notifications may be posted. The two services it
 * needs are resolved lazily from the component registered for each entry point, so no lookup
 * happens until the switch is first read or written. Reading uses the settings and permission
 * services, while writing uses settings only. Each resolver throws IllegalStateException when no
 * component is registered for its entry point.
 */
package com.avast.android.cleaner.util

import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.cleaner.permissions.di.PermissionEntryPoint
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.permission.PostNotificationsPermission
import com.avast.android.cleaner.service.settings.AppSettingsService
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

object AppLeftoversUtil {

    /**
     * Kotlin's default lazy is synchronized, so each service is resolved at most once. If the
     * resolver throws, the value stays uninitialized and the next access tries again.
     */
    private val settingsServiceLazy = lazy { resolveSettingsService() }
    private val settingsService: AppSettingsService by settingsServiceLazy

    private val permissionManagerLazy = lazy { resolvePermissionManager() }
    private val permissionManager: PermissionManager by permissionManagerLazy

    /**
     * Recomputed on every read: the settings service decides the result, given whether
     * notifications can currently be requested.
     */
    val isAppLeftoversEnabled: Boolean
        get() = settingsService.isLeftoversPopupEnabled(canRequestNotificationPermission())

    fun setAppLeftoversEnabled(enabled: Boolean) {
        settingsService.setLeftoversPopupEnabled(enabled)
    }

    private fun canRequestNotificationPermission(): Boolean {
        // The app's users hold a licence (its screens stand behind the licence gate), so the
        // default follows the notification permission alone.
        return permissionManager.isPermissionGranted(PostNotificationsPermission)
    }

    // Looks up the entry point in the component registered for it
    private fun resolveSettingsService(): AppSettingsService {
        val entryPointClass = SettingsEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        // An entry point with no registered component fails here, with a message that names the
        // entry point.
        val component: AppComponent = ComponentHolder.findAppComponent(SettingsEntryPoint::class)
            ?: throw IllegalStateException(
                "Component for " + SettingsEntryPoint::class.qualifiedName +
                    " was not found. Did you forget to annotate the entry point with @EntryPoint?"
            )
        return (component.injectionMap[entryPointClass] as SettingsEntryPoint).getAppSettingsService()
    }

    private fun resolvePermissionManager(): PermissionManager {
        val entryPointClass = PermissionEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component: AppComponent = ComponentHolder.findAppComponent(PermissionEntryPoint::class)
            ?: throw IllegalStateException(
                "Component for " + PermissionEntryPoint::class.qualifiedName +
                    " was not found. Did you forget to annotate the entry point with @EntryPoint?"
            )
        return (component.injectionMap[entryPointClass] as PermissionEntryPoint).permissionManager
    }
}

/*
 * Describes an app's traits through overridable defaults that report nothing special; version
 * lookups log a warning and return 0 or an empty string.
 */
package com.avast.android.cleaner.appInfo

import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.configs.DefaultConfig
import org.greenrobot.eventbus.meta.SubscriberInfoIndex

/*
    Holder for app information.
    By default, nothing is provided here.
 */
@DefaultConfig
interface AppInfo {

    fun isIgnored(): Boolean = false

    fun isSystemApp(): Boolean = false

    fun appVersionCode(): Int {
        DebugLog.warn("AppInfo.appVersionCode requested versionCode but the implementation is not provided")
        return 0
    }

    fun appVersionName(): String {
        DebugLog.warn("AppInfo.appVersionName requested versionName but the implementation is not provided")
        return ""
    }

    fun isForeground(): Boolean = false

    fun isSideloaded(): Boolean = false

    fun isDebugBuild(): Boolean = false

    fun isIdeBuild(): Boolean = false

    val isUserApp: Boolean
        get() = !isSystemApp()

    /**
     * Since && binds tighter than ||, this reads (system and sideloaded) or foreground or ignored,
     * so a foreground user app counts as restricted.
     */
    val isRestricted: Boolean
        get() = isSystemApp() && isSideloaded() || isForeground() || isIgnored()

    /**
     * The EventBus subscriber index of the app. By default it knows no subscriber, so EventBus
     * finds them by reflection.
     */
    val index: SubscriberInfoIndex
        get() = SubscriberInfoIndex { null }

    companion object
}

/*
 * Lists companion apps with their title, icon, tracking code and package-name resource, and
 * reports which package name each app uses and whether it is installed. Entries marked for
 * multiple packages point at a string-array resource of candidate names. The other entries point
 * at a single string resource. For multi-package entries, getPackageName goes through
 * resolvePackageName, which asks the device package manager for the first installed candidate and
 * keeps the answer on the entry for five minutes. isInstalled gets the same package manager but
 * checks the candidates directly, without the cache.
 */
package com.avast.android.cleaner.flavors.model

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.storage.di.StorageEntryPoint
import com.avast.android.cleaner.translations.R
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import java.util.concurrent.TimeUnit
import com.avast.android.cleaner.flavors.R as FlavorsR
import com.avast.android.ui.R as UiR

/**
 * packageNameId must name a string-array resource when multiplePackages is true and a plain string
 * resource when it is false, because the two branches read it with getStringArray and getText.
 */
enum class GenApp(
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int,
    val trackingCode: String,
    private val packageNameId: Int,
    private val multiplePackages: Boolean,
) {
    AVAST_MOBILE_SECURITY(
        R.string.stringAvastMobileSecurity,
        UiR.drawable.drawableShield,
        "AMS",
        FlavorsR.array.arrayItemThree,
        multiplePackages = true
    ),
    AVAST_SECURELINE(
        R.string.stringAvastSecureline,
        UiR.drawable.drawableSecureline,
        "ASL",
        FlavorsR.string.stringItemTwo,
        multiplePackages = false
    ),
    AVG_ANTIVIRUS(
        R.string.stringAvgAntivirus,
        UiR.drawable.drawableShield,
        "AVGAV",
        FlavorsR.array.arrayItemTwo,
        multiplePackages = true
    ),
    AVG_VPN(
        R.string.stringAvgVpn,
        UiR.drawable.drawableVpn,
        "AVGVPN",
        FlavorsR.string.stringItemOne,
        multiplePackages = false
    ),
    ALARM_CLOCK_XTREME(
        R.string.stringAlarmClockXtreme,
        UiR.drawable.drawableClock,
        "ACX",
        FlavorsR.array.arrayItemOne,
        multiplePackages = true
    ),
    NORTON_360(
        R.string.stringNorton360,
        UiR.drawable.drawableNorton,
        "N360",
        FlavorsR.array.arrayItemFour,
        multiplePackages = true
    ),
    NORTON_VPN(
        R.string.stringNortonVpn,
        UiR.drawable.drawableSecureline,
        "NortonVPN",
        FlavorsR.array.arrayItemSix,
        multiplePackages = true
    ),
    NORTON_PASSWORD_MANAGER(
        R.string.stringNortonPasswordManager,
        FlavorsR.drawable.drawableItemOne,
        "NortonPM",
        FlavorsR.array.arrayItemFive,
        multiplePackages = true
    )
    ;

    /**
     * Returns the first family whose apps contain this entry. first throws NoSuchElementException
     * if no family lists it.
     */
    val family: GenAppFamily
        get() = GenAppFamily.values().first { this in it.apps }

    // The resolved package name is cached and thrown away after CACHE_EXPIRATION_IN_MILLIS.
    private var cachedPackageName: String? = null
    /**
     * The expiry starts at 0, which is already past, so the first call always does a fresh lookup.
     */
    private var cacheExpirationTime: Long = 0

    private fun resolvePackageName(context: Context): String {
        if (cachedPackageName != null && cacheExpirationTime > System.currentTimeMillis()) {
            return cachedPackageName!!
        }
        // Looks up the device package manager through the storage entry point of the app component
        val entryPointClass = StorageEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        // error throws IllegalStateException when no component is registered for the entry point.
        val component = ComponentHolder.findAppComponent(StorageEntryPoint::class)
            ?: error("Component for ${StorageEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        val deviceInfo: DevicePackageManager =
            (component.injectionMap.get(entryPointClass) as StorageEntryPoint).devicePackageManager
        // Candidates are tried in array order, and the first installed one wins. If none is
        // installed, the first name is cached and returned anyway, so the array must not be empty.
        // Example: with candidates [a, b] and only b installed, b is returned for the next five
        // minutes, even if a gets installed meanwhile.
        val packageNames = context.resources.getStringArray(packageNameId)
        for (name in packageNames) {
            if (deviceInfo.isPackageInstalled(name)) {
                cachePackageName(name)
                return cachedPackageName!!
            }
        }
        cachePackageName(packageNames[0])
        return cachedPackageName!!
    }

    private fun cachePackageName(packageName: String) {
        cachedPackageName = packageName
        cacheExpirationTime = System.currentTimeMillis() + CACHE_EXPIRATION_IN_MILLIS
    }

    /**
     * Multi-package entries use the cached lookup. Single-package entries just read their string
     * resource, with no installation check.
     */
    fun getPackageName(context: Context): String {
        return if (multiplePackages) {
            resolvePackageName(context)
        } else {
            context.getText(packageNameId).toString()
        }
    }

    /**
     * Unlike getPackageName, the multi-package branch queries every candidate on each call and
     * ignores the cache. It returns true as soon as any candidate is installed.
     */
    fun isInstalled(context: Context): Boolean {
        // Looks up the device package manager through the storage entry point of the app component
        val entryPointClass = StorageEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(StorageEntryPoint::class)
            ?: error("Component for ${StorageEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        val deviceInfo: DevicePackageManager =
            (component.injectionMap.get(entryPointClass) as StorageEntryPoint).devicePackageManager
        if (multiplePackages) {
            for (name in context.resources.getStringArray(packageNameId)) {
                if (deviceInfo.isPackageInstalled(name)) {
                    return true
                }
            }
            return false
        } else {
            // For a single-package entry, getPackageName reads the string resource, so this checks
            // exactly that one name.
            return deviceInfo.isPackageInstalled(getPackageName(context))
        }
    }

    companion object {
        /**
         * Five minutes, which is 300000 ms.
         */
        private val CACHE_EXPIRATION_IN_MILLIS: Long = TimeUnit.MINUTES.toMillis(5)
    }
}

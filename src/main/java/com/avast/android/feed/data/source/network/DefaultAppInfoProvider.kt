/*
 * Reads the host app's package info once, at construction, and exposes its name, version code and
 * first install time. If the lookup throws NameNotFoundException, the name is null and the version
 * code is -1.
 */
package com.avast.android.feed.data.source.network

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * The simplest possible implementation of app info provider, providing values from app [AndroidManifest] directly.
 */
class DefaultAppInfoProvider(context: Context) : AppInfoProvider {
    /**
     * Fallback if app's [AndroidManifest] cannot be accessed for some reason.
     */
    private val lazyTime by lazy { System.currentTimeMillis() }

    /**
     * Flags 0 requests no optional package details.
     */
    private val packageInfo: PackageInfo? = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (nnfe: PackageManager.NameNotFoundException) {
        null
    }

    override val packageName = packageInfo?.packageName

    override val versionCode = packageInfo?.versionCode ?: -1

    /**
     * This property is set eagerly, so the lazy clock fallback is evaluated during construction,
     * and only when packageInfo is null.
     */
    override val firstInstallTime: Long = packageInfo?.firstInstallTime ?: lazyTime
}

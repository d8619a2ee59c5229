/*
 * Contributes the app's AppInfo to the app-scoped graph: the version code and name come from the
 * installed package, the system and debug traits from its ApplicationInfo flags; the other traits
 * keep AppInfo's defaults.
 */
package com.avast.android.cleaner.di

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.pm.PackageInfoCompat
import com.avast.android.cleaner.appInfo.AppInfo
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

@ContributesTo(AppScope::class)
interface AppInfoModule {

    @Provides
    @SingleIn(AppScope::class)
    private fun provideAppInfo(context: Context): AppInfo {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val flags = context.applicationInfo.flags
        return object : AppInfo {
            override fun appVersionCode(): Int = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()

            override fun appVersionName(): String = packageInfo.versionName.orEmpty()

            override fun isSystemApp(): Boolean = flags and ApplicationInfo.FLAG_SYSTEM != 0

            override fun isDebugBuild(): Boolean = flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        }
    }
}

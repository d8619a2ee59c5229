/*
 * Gathers the platform and library objects the repository depends on behind one object, so callers
 * reach them through getters. Every getter runs again on each access. The getInstance lookups hand
 * back whatever those libraries return, while propertyManager and singularAnalytics construct a
 * new object every time.
 */
package com.pritario.license.genrepo.android

import android.content.Context
import androidx.work.WorkManager
import com.pritario.analytics.singular.SingularAnalytics
import com.pritario.oxygenclient.OxygenClient
import com.pritario.regionlocator.RegionLocator
import com.pritario.remotelog.RemoteLog
import com.evtevo.authenticator.account.AccountManager
import com.evtevo.securecache.SecureSharedPreference
import com.lanretro.propertymanager.PropertyManager
import com.lanretro.spoc.SPOC
import java.time.Clock

internal object Provider {

    /**
     * Reads the lateinit context on each call, so it throws if used before the startup initializer
     * has run.
     */
    val workManager get() = WorkManager.getInstance(applicationContext)

    val accountManager get() = AccountManager.getInstance()

    val oxygenClient get() = OxygenClient.o2Client

    /**
     * Returns a new UTC clock on each access, so times are in UTC whatever the device time zone.
     */
    val clock get() = Clock.systemUTC()

    val applicationContext: Context get() = com.pritario.license.genrepo.android.applicationContext

    val singularAnalytics: SingularAnalytics
        get() {
            return SingularAnalytics()
        }

    val propertyManager: PropertyManager
        get() {
            return PropertyManager()
        }

    fun createRegionLocator(context: Context): RegionLocator {
        return RegionLocator(context)
    }

    val remoteLog: RemoteLog
        get() {
            return RemoteLog.getInstance()
        }

    val spoc: SPOC
        get() {
            return SPOC.getInstance()
        }

    /**
     * Both names are fixed, so every call passes the same preference name and key store alias.
     */
    fun createLicenseStorage(applicationContext: Context): SecureSharedPreference =
        SecureSharedPreference(applicationContext, "licenseStorage", "licenseKeyStoreAlias")
}

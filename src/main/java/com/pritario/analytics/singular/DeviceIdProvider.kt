/*
 * Gathers device identifiers for analytics: one id kept in a preferences DataStore, plus the
 * Android ID, the App Set ID and the Google advertising ID read from the system and Play services.
 * The stored id is read by taking the first emission of the DataStore flow and written through a
 * transactional edit, and both paths share only that one key. The three system lookups are
 * independent suspend functions that move blocking work onto the IO dispatcher. Each lookup logs
 * any failure and returns null, so callers must treat every id as optional, and no call order is
 * required.
 */
package com.pritario.analytics.singular

import android.content.Context
import android.provider.Settings
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.lanretro.symlog.SymLog
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private const val LOG_TAG = "DeviceIdProvider"

/**
 * Fetches available device identifiers.
 */
class DeviceIdProvider(
    private val context: Context,
    private val dataStore: DataStore<Preferences> = defaultDataStore(context)
) {
    /**
     * Wraps the single key so the read and write paths always use the same one; the name string is
     * what persists on disk, so renaming it would make earlier stored ids unreadable.
     */
    private object PreferencesKey {

        private val DEVICE_ID_KEY = stringPreferencesKey(name = "device_id_sdid")

        val key: Preferences.Key<String>
            get() = DEVICE_ID_KEY
    }

    suspend fun getSingularDeviceId(): String? {
        val devIdFlow = dataStore.data.map { preferences ->
            preferences[PreferencesKey.key]
        }
        // first() takes the current snapshot and stops collecting, so this returns null both when
        // nothing was ever stored and after setSingularDeviceId(null) removed the key.
        return devIdFlow.first()
    }

    /**
     * Stores the Singular Device Id, or removes it when [sdid] is null.
     *
     * @param sdid The Singular Device Id value to be stored.
     */
    suspend fun setSingularDeviceId(sdid: String?) {
        // edit applies the change atomically and suspends until it is written, so a later
        // getSingularDeviceId sees the new value.
        dataStore.edit { prefs ->
            if (sdid == null) {
                prefs.remove(key = PreferencesKey.key)
            } else {
                prefs[PreferencesKey.key] = sdid
            }
        }
    }

    suspend fun getAndroidId(): String? {
        return try {
            // The settings lookup goes through a content resolver query, so it runs on the IO
            // dispatcher rather than the caller's thread.
            withContext(Dispatchers.IO) {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
        } catch (exception: Exception) {
            SymLog.e(LOG_TAG, "caught unexpected exception while getting android id", exception)
            null
        }
    }

    suspend fun getAppSetId(): String? {
        return try {
            withContext(Dispatchers.IO) {
                val task: Task<AppSetIdInfo> = AppSet.getClient(context).appSetIdInfo
                // Tasks.await blocks the current thread until the Play services task completes,
                // which is why this runs on IO; a failed task surfaces as an exception and ends up
                // as null.
                Tasks.await(task).id
            }
        } catch (exception: Exception) {
            SymLog.e(LOG_TAG, "caught unexpected exception while getting app set id", exception)
            null
        }
    }

    suspend fun getGoogleAdvertisingId(): String? {
        return try {
            withContext(Dispatchers.IO) {
                val result = AdvertisingIdClient.getAdvertisingIdInfo(context)

                SymLog.d(
                    LOG_TAG,
                    "retrieved google advertising id info, " +
                            "id=${result.id}, isLimitAdTrackingEnabled=${result.isLimitAdTrackingEnabled}"
                )

                // An all-zero id is not a usable advertising id
                if (result.id == zeroUuid) {
                    SymLog.d(LOG_TAG, "skipping invalid google advertising id")
                    null
                } else {
                    result.id
                }
            }
        } catch (exception: IOException) {
            // These three Play services failures are expected on devices without working Play
            // services, so they are logged at debug level without the stack trace, while anything
            // else goes to the error log below.
            SymLog.d(
                LOG_TAG,
                "failed to get google advertising id; cannot create connection with google play services"
            )
            null
        } catch (exception: GooglePlayServicesNotAvailableException) {
            SymLog.d(LOG_TAG, "failed to get google advertising id; google play is not installed")
            null
        } catch (exception: GooglePlayServicesRepairableException) {
            SymLog.d(
                LOG_TAG,
                "failed to get google advertising id; cannot connect to google play services"
            )
            null
        } catch (exception: Exception) {
            SymLog.e(
                LOG_TAG,
                "caught unexpected exception while getting google advertising id",
                exception
            )
            null
        }
    }

    companion object {

        /**
         * Computed once and compared by plain string equality against the returned advertising id.
         */
        private val zeroUuid: String = UUID(0L, 0L).toString()
    }
}

/** The preferences file that keeps the device id between runs. */
private val Context.deviceIdDataStore by preferencesDataStore(name = "singular_device_ids")

private fun defaultDataStore(context: Context): DataStore<Preferences> = context.applicationContext.deviceIdDataStore

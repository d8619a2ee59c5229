/*
 * Reads three device identifiers (the advertising id, the Android id and the app set id), each in
 * a suspend function that runs the blocking lookup on the IO dispatcher and turns any exception
 * into null. The functions share only the application context and need no call order.
 */
package com.avast.android.cleaner.tracking.util

import android.content.Context
import android.provider.Settings
import com.avast.android.cleaner.core.ProjectApp
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.google.android.gms.tasks.Tasks
import eu.inmite.android.fw.DebugLog
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SingularDeviceIdProvider {
    /**
     * Taken from the application instance at construction, so that instance must already exist.
     */
    private val context: Context = ProjectApp.instance.applicationContext

    // An advertising id equal to the all-zero UUID is treated as invalid
    private val fallbackDeviceId: String by lazy(LazyThreadSafetyMode.NONE) { UUID(0L, 0L).toString() }

    suspend fun getGoogleAdvertisingId(): String? =
        runCatching {
            withContext(Dispatchers.IO) {
                val adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                DebugLog.d("Retrieved google advertising id info, id=${adIdInfo.id}, isLimitAdTrackingEnabled=${adIdInfo.isLimitAdTrackingEnabled}")
                // A match returns null, the same result a thrown exception gives, so callers
                // cannot tell the two apart.
                if (adIdInfo.id == fallbackDeviceId) {
                    DebugLog.d("Skipping invalid google advertising id")
                    null
                } else {
                    adIdInfo.id
                }
            }
        }.getOrNull()

    @Suppress("HardwareIds")
    suspend fun getAndroidId(): String? =
        runCatching {
            withContext(Dispatchers.IO) {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
        }.getOrNull()

    suspend fun getAppSetId(): String? =
        runCatching {
            withContext(Dispatchers.IO) {
                // Tasks.await blocks this IO thread until the app set task finishes. A failed task
                // throws, and runCatching then yields null.
                Tasks.await(AppSet.getClient(context).appSetIdInfo).id
            }
        }.getOrNull()
}

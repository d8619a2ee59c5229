/*
 * Keeps the last notification record for each notification id. Tracked records are also keyed by a
 * tracking name, while service records hold one per id. Callers use the isNew checks to detect a
 * changed tracking id, the put methods to store the latest record, and the remove methods to drop
 * a record only when its tracking id still matches. A single Mutex guards both collections.
 */
package com.avast.android.notifications.internal

import android.util.SparseArray
import androidx.collection.SimpleArrayMap
import com.avast.android.notifications.api.SafeguardInfo
import com.avast.android.notifications.api.TrackingInfo
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class LastNotificationHelper {

    /**
     * This coroutine mutex is not reentrant and the private helpers take it themselves, so calling
     * one from inside another withLock block here would suspend forever.
     */
    private val lock = Mutex()
    /**
     * Maps a notification id to a map from tracking name to last record; a map is created on the
     * first put for an id and is never removed, even when emptied.
     */
    private val trackedNotifications = SparseArray<SimpleArrayMap<String?, LastNotification>>()
    private val serviceNotifications = SparseArray<LastNotification>()

    suspend fun isNewNotification(id: Int, trackingNotificationId: Int, trackingName: String?): Boolean {
        val lastNotification = getLastNotification(id, trackingName)
        // Returns true when nothing is stored for this id and name, or the stored record has
        // another tracking id; for example, with 5 stored, asking with 5 gives false and asking
        // with 6 gives true.
        return lastNotification == null || lastNotification.trackingNotificationId != trackingNotificationId
    }

    suspend fun removeNotification(id: Int, trackingNotificationId: Int, trackingName: String?): LastNotification? {
        lock.withLock {
            val map = trackedNotifications.get(id) ?: return null
            val lastNotification = map.get(trackingName)
            // Removes only on a matching tracking id, so a caller holding an older id cannot drop
            // a newer record stored under the same id and name.
            if (lastNotification == null || lastNotification.trackingNotificationId != trackingNotificationId) return null

            return map.remove(trackingName)
        }
    }

    /**
     * Moves the record stored under a null tracking name for this id into the service array,
     * replacing any service record there; the read, removal and put happen under one hold of the lock.
     */
    suspend fun convertExistingLastNotificationIntoLastServiceNotification(id: Int) {
        lock.withLock {
            val map = trackedNotifications.get(id) ?: return
            val lastNotification = map.remove(null) ?: return
            serviceNotifications.put(id, lastNotification)
        }
    }

    suspend fun isNewServiceNotification(id: Int, trackingNotificationId: Int): Boolean {
        val lastNotification = getLastServiceNotification(id)
        return lastNotification == null || lastNotification.trackingNotificationId != trackingNotificationId
    }

    suspend fun removeServiceNotification(id: Int, trackingNotificationId: Int): LastNotification? {
        lock.withLock {
            val lastNotification = serviceNotifications.get(id)
            // Same tracking-id match rule as removeNotification, applied to the single service
            // record per id.
            if (lastNotification == null || lastNotification.trackingNotificationId != trackingNotificationId) return null

            serviceNotifications.remove(id)
            return lastNotification
        }
    }

    private suspend fun removeNotificationWithoutTrackingIdCheck(id: Int, trackingName: String?): LastNotification? {
        lock.withLock {
            val map = trackedNotifications.get(id) ?: return null
            return map.remove(trackingName)
        }
    }

    private suspend fun getLastNotification(id: Int, trackingName: String?): LastNotification? {
        lock.withLock {
            val map = trackedNotifications.get(id) ?: return null
            return map[trackingName]
        }
    }

    suspend fun putNotification(id: Int, lastNotification: LastNotification, trackingName: String?): Any? {
        lock.withLock {
            val map = trackedNotifications.get(id)

            // When the id already has a map, the result is the record previously stored under that
            // name, or null; for a new id it is the result of the SparseArray put.
            return if (map != null) {
                map.put(trackingName, lastNotification)
            } else {
                val newMap = SimpleArrayMap<String?, LastNotification>()
                newMap.put(trackingName, lastNotification)
                trackedNotifications.put(id, newMap)
            }
        }
    }

    private suspend fun getLastServiceNotification(id: Int): LastNotification? {
        lock.withLock {
            return serviceNotifications.get(id)
        }
    }

    suspend fun putServiceNotification(id: Int, lastNotification: LastNotification) {
        lock.withLock {
            serviceNotifications.put(id, lastNotification)
        }
    }

    data class LastNotification(
        val trackingNotificationId: Int,
        val trackingName: String,
        val safeguardInfo: SafeguardInfo,
        val trackingInfo: TrackingInfo
    )
}

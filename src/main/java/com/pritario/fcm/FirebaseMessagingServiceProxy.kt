/*
 * Forwards Firebase Messaging callbacks to listener classes named in this service's manifest
 * meta-data. On first use, the service finds every meta-data key whose value is "fcm.listener" and
 * treats that key as a class name. It creates each class through its no-argument constructor and
 * keeps the instances that implement FirebaseMessagingListener. Every incoming message or token
 * change is then passed to all of them in order.
 */
package com.pritario.fcm

import android.content.ComponentName
import android.content.pm.PackageManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

internal class FirebaseMessagingServiceProxy : FirebaseMessagingService() {

    /**
     * Loaded lazily, so the package manager is queried only after the service has a context and a
     * callback arrives.
     */
    private val listeners: List<FirebaseMessagingListener> by lazy { loadListeners(this) }

    companion object {
        /** Instantiates the classes registered in this service's meta-data with the value "fcm.listener". */
        private fun loadListeners(proxy: FirebaseMessagingServiceProxy): List<FirebaseMessagingListener> {
            // A service with no meta-data gives a null bundle, which leads to no listeners.
            val metaData = proxy.applicationContext.packageManager
                .getServiceInfo(
                    ComponentName(proxy.applicationContext, FirebaseMessagingServiceProxy::class.java),
                    PackageManager.GET_META_DATA
                )
                .metaData
                ?: return emptyList()
            // A key that names a missing class, or one without a no-argument constructor, throws
            // here; instances of other types are dropped by the safe cast.
            return metaData.keySet()
                ?.filter { key -> metaData.get(key) == "fcm.listener" }
                ?.mapNotNull { key ->
                    Class.forName(key).getDeclaredConstructor()
                        .newInstance() as? FirebaseMessagingListener
                }
                ?: emptyList()
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        listeners.forEach { it.onMessageReceived(this, remoteMessage) }
    }

    override fun onNewToken(token: String) {
        // The new token is not passed on; listeners receive only the service.
        listeners.forEach { it.onTokenChanged(this) }
    }
}

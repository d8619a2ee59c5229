/*
 * Receives the Firebase Messaging callbacks that FirebaseMessagingServiceProxy forwards to the
 * listener classes named in its manifest meta-data.
 */
package com.pritario.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

interface FirebaseMessagingListener {
    fun onMessageReceived(firebaseMessagingService: FirebaseMessagingService, remoteMessage: RemoteMessage)

    fun onTokenChanged(firebaseMessagingService: FirebaseMessagingService)
}

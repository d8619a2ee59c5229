/*
 * Looks up the FirebaseRemoteConfig of a named FirebaseApp through an open method that subclasses
 * can override; the fetcher uses the shared companion instance.
 */
package com.pritario.analytics.firebaseremoteconfig

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

open class Provider {
    open fun getRemoteConfig(firebaseAppName: String): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance(
            FirebaseApp.getInstance(firebaseAppName))

    companion object {
        val instance = Provider()
    }
}

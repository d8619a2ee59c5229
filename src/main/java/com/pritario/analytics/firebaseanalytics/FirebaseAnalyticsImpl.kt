/*
 * Forwards each analytics event name and its optional parameter bundle, unchanged, to the Firebase
 * Analytics object held in a lateinit field.
 */
package com.pritario.analytics.firebaseanalytics

import android.os.Bundle

class FirebaseAnalyticsImpl : FirebaseAnalytics {

    private lateinit var firebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics

    override fun logEvent(eventName: String, bundle: Bundle?) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}

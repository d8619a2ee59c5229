/*
 * Forwards each analytics event name and its optional parameter bundle, unchanged, to the Firebase
 * Analytics object it is given.
 */
package com.pritario.analytics.firebaseanalytics

import android.os.Bundle

class FirebaseAnalyticsImpl(
    private val firebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics
) : FirebaseAnalytics {

    override fun logEvent(eventName: String, bundle: Bundle?) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}

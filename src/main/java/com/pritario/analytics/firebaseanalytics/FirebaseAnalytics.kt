/*
 * What the Firebase collector needs from Firebase Analytics: logging one event with its bundle.
 */
package com.pritario.analytics.firebaseanalytics

import android.os.Bundle

interface FirebaseAnalytics {
    fun logEvent(eventName: String, bundle: Bundle?)
}

/*
 * Final step of the Firebase path: hands each converted event's name and params unchanged to
 * FirebaseAnalytics.logEvent.
 */
package com.avast.android.tracking2.firebase

import com.avast.android.tracking2.api.ConsumerTracker
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Consumer tracker for Firebase Analytics.
 *
 * Tracks events to Firebase using `FirebaseAnalytics.logEvent()` method.
 */
public open class FirebaseTracker(
    private val firebase: FirebaseAnalytics
) : ConsumerTracker<FirebaseEvent> {

    private val name: String = "firebase"

    override fun track(event: FirebaseEvent) {
        firebase.logEvent(event.name, event.params)
    }
}

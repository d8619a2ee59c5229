/*
 * Switches the app's analytics off or on: the Firebase user properties and events go out only
 * while not opted out, and Singular attribution tracking can be stopped as a whole.
 */
package com.avast.android.cleaner.util

import android.content.Context
import com.avast.android.cleaner.tracking.firebase.FirebaseManager
import com.singular.sdk.Singular
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog

@Inject
@SingleIn(AppScope::class)
class AnalyticsOptOutHelper(
    private val firebaseManager: FirebaseManager,
) {
    /**
     * Applies the state at start-up; setOptOut applies a change the user made.
     */
    fun applyOptOut(context: Context, optOut: Boolean) {
        DebugLog.d("AnalyticsOptOutHelper.applyOptOut($optOut)")
        firebaseManager.loggingEnabled = !optOut
    }

    fun setOptOut(context: Context, optOut: Boolean) {
        applyOptOut(context, optOut)
        disableTracking(optOut)
    }

    fun disableTracking(disable: Boolean) {
        if (disable) Singular.stopAllTracking() else Singular.resumeAllTracking()
    }
}

/*
 * Once the EULA is accepted the app's analytics start: the acceptance goes to Firebase
 * Analytics as an event and the install id as a user property; a user who refused anonymous
 * analytics gets no user properties sent.
 */
package com.avast.android.cleaner.tracking.firebase

import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.subscription.afterEulaAccepted
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FirebaseManagerTest {

    private fun analyticsLog() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun theEulaAcceptanceAndTheInstallIdReachAnalytics() = afterEulaAccepted {
        val log = analyticsLog()
        assertTrue(log.toString(), log.any { it.startsWith("EULA_accepted") })
        assertTrue(log.toString(), log.any { it.startsWith("user property GUID=") })
    }

    @Test
    fun aRefusedAnalyticsConsentSendsNoUserProperties() {
        testApp.settings.setAnonymousAnalyticsConsent(false)
        afterEulaAccepted {
            assertFalse(analyticsLog().toString(), analyticsLog().any { it.startsWith("user property") })
        }
    }
}

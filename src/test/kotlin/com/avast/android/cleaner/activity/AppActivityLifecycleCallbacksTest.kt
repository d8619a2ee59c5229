/*
 * The screen gate once the EULA is accepted: the home screen is let through the EULA and consent
 * checks, and, with billing unpaid and no trial, the licence check sends the user to the paywall.
 */
package com.avast.android.cleaner.activity

import com.avast.android.cleaner.dashboard.DashboardRoute
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.shownRoute
import com.avast.android.cleaner.subscription.PaywallRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppActivityLifecycleCallbacksTest {

    @Test
    fun withoutALicenceTheHomeScreenLeadsToThePaywall() {
        withEulaAccepted {
            val (main, screen) = openRoute(DashboardRoute())
            assertFalse(main.isFinishing)
            assertEquals(PaywallRoute, screen?.shownRoute())
        }
    }
}

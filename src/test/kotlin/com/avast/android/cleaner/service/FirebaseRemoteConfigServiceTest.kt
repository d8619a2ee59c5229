/*
 * The app's remote config answers its in-app defaults before and after a fetch that
 * brings nothing; the ANR watchdog stays off for a store install.
 */
package com.avast.android.cleaner.service

import android.os.Looper
import com.avast.android.cleaner.core.ProjectApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseRemoteConfigServiceTest {

    @Test
    fun theInAppDefaultsHoldUntilAFetchBringsValues() {
        val config = (RuntimeEnvironment.getApplication() as ProjectApp).firebaseRemoteConfigService
        config.loadAndActivateChanges()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(8000L, config.anrWatchdogTimeout)
        assertFalse(config.isAnrWatchdogAllowed)
        assertEquals(60L, config.interstitialAdCooldownSec)
        assertTrue(config.isInterstitialAdResultEnabled)
        assertEquals(listOf(0L, 1L, 2L),
            listOf(config.orderDashboardFeatureCard, config.orderDashboardXpromoSecurity, config.orderDashboardXpromoPrivacy))
    }
}

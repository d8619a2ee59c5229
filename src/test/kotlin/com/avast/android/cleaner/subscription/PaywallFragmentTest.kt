/*
 * Job 76: once the EULA is accepted (the app's libraries and the licensing feature started), a free
 * user who opens a screen behind the licence gate is sent to the paywall, in a host whose
 * navigation holds the licensing onboarding link that the paywall opens; the user stays unpaid.
 */
package com.avast.android.cleaner.subscription

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.avast.android.cleaner.R
import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import com.avast.android.cleaner.fragment.settings.SettingsRoute
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.openRouteWatched
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaywallFragmentTest {

    @Test
    fun aFreeUserIsGatedToThePaywall() = afterEulaAccepted {
        val resumed = mutableListOf<Fragment>()
        val main = openRouteWatched(SettingsRoute, resumed)
        settle(300)
        assertTrue("$resumed", resumed.any { it is PaywallFragment })
        assertTrue("${currentScreen(main)}", currentScreen(main) is PaywallFragment)

        val navController = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertTrue(navController.graph.hasDeepLink(Uri.parse("internal://licensing/onboard")))
        // The paywall asks the campaigns for the purchase screen (at most two seconds).
        settle(3000)
        assertFalse(EntryPoints[PremiumEntryPoint::class].getPremiumService().isPremium())
    }
}

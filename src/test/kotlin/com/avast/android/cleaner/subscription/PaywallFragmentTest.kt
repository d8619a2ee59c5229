/*
 * Once the EULA is accepted (the app's libraries and the licensing feature started), a free
 * user who opens a screen behind the licence gate is sent to the paywall, which opens the licensing
 * onboarding with its offer; the user stays unpaid.
 */
package com.avast.android.cleaner.subscription

import androidx.fragment.app.Fragment
import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import com.avast.android.cleaner.fragment.settings.SettingsRoute
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.openRouteWatched
import com.avast.android.cleanercore.scanner.StorageFixture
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
        // The paywall asks the campaigns for the purchase screen (at most two seconds).
        StorageFixture.waitFor({ currentScreen(main) }) { currentScreen(main)?.javaClass?.simpleName == "OnboardingSpec1Fragment" }
        assertFalse(EntryPoints[PremiumEntryPoint::class].getPremiumService().isPremium())
    }
}

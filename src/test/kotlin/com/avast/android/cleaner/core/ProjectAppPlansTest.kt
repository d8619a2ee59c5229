/*
 * A new unpaid user's start as ProjectAppStartTest runs it, on to the plans: the licensing
 * onboarding's "see plans" opens the plans screen, which loads the plans; with the licence server
 * (stand-in) refusing, the load ends in the licence error prompt and the user stays unpaid.
 */
package com.avast.android.cleaner.core

import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.launchFromStart
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.subscription.findShownText
import com.avast.android.cleaner.subscription.settle
import com.pritario.feature.licensing.R as LicensingR
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProjectAppPlansTest {

    @Test
    fun seePlansOnTheOnboardingOpensThePlansAndTheUserStaysUnpaid() = afterEulaAccepted {
        val main = launchFromStart()
        val seePlans = main.getString(LicensingR.string.license_button_see_plans)
        repeat(150) { if (main.window.decorView.findShownText(seePlans) == null) settle(100) }

        main.window.decorView.findShownText(seePlans)!!.performClick()
        repeat(50) { if (currentScreen(main)?.javaClass?.simpleName != "PlansFragment") settle(100) }
        val plans = currentScreen(main)!!
        assertEquals("PlansFragment", plans.javaClass.simpleName)

        // The load ends in the licence error prompt over the plans.
        fun pages() = plans.childFragmentManager.fragments.map { it.javaClass.simpleName }
        repeat(50) { if ("ErrorDialogFragment" !in pages()) settle(100) }
        println("Plans screen: ${pages()}")
        assertTrue("ErrorDialogFragment" in pages())

        val premium = EntryPoints[PremiumEntryPoint::class].getPremiumService()
        assertFalse(premium.isPremium())
        assertFalse(premium.isTrialActive())
    }
}

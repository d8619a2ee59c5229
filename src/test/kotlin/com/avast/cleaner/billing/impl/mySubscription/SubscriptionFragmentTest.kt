/*
 * My subscription, opened by a subscriber once billing has started, commits the licensing
 * feature's entry point for its subscription section (the upsell button, with the section's
 * extras) into the section, under its title.
 */
package com.avast.cleaner.billing.impl.mySubscription

import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.texts
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.pritario.feature.licensing.upsell.UpsellButtonFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionFragmentTest {

    @Test
    fun theSubscriptionSectionShowsTheFeaturesEntryPoint() = afterEulaAccepted { withPaidLicence {
        val screen = openRoute(SubscriptionRoute).second as SubscriptionFragment
        val section = { screen.childFragmentManager.findFragmentById(R.id.containerSubscription) }
        assertTrue(idleUntil { section() != null })

        val entry = section() as UpsellButtonFragment
        assertEquals("upsell", entry.requireArguments().getString("entry_point_campaign_category"))
        val shown = texts(screen.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf(
            testApp.getString(R.string.my_subscription_title), testApp.getString(R.string.license_upsell_button_text),
        )))
    } }
}

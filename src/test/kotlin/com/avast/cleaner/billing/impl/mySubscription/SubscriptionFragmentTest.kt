/*
 * My subscription, opened by a subscriber once billing has started, commits the licensing
 * feature's entry point for its subscription section (the upsell button, with the section's
 * extras) into the section, under its title. Entry points shown twice in a row stand once in
 * their section.
 */
package com.avast.cleaner.billing.impl.mySubscription

import android.os.Looper
import androidx.fragment.app.Fragment
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.texts
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.cleaner.billing.impl.showEntryPoints
import com.pritario.appsdk.EntryPoint
import com.pritario.feature.licensing.upsell.UpsellButtonFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    @Test
    fun entryPointsShownTwiceInARowStandOnceInTheirSection() = afterEulaAccepted { withPaidLicence {
        val screen = openRoute(SubscriptionRoute).second as SubscriptionFragment
        assertTrue(idleUntil { screen.childFragmentManager.findFragmentById(R.id.containerSubscription) != null })
        // A section's flow may emit again before the main thread runs anything else.
        val entryPoints = listOf(EntryPoint(Fragment::class.java.name, "info", "profile", "user"))
        repeat(2) { screen.childFragmentManager.showEntryPoints(R.id.containerUserInfo, entryPoints) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, screen.childFragmentManager.fragments.count { it.tag == "info" })
    } }
}

/*
 * The ad feed on the home screen. The home screen asks its feed view model for the
 * dashboard feed as its cards come into view; the feed is switched off in this version, so the
 * feed is never built, the request ends without a feed and no ad card joins the home screen's
 * cards.
 */
package com.avast.android.cleaner.feed

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.avast.android.cleaner.dashboard.DashboardFragment
import com.avast.android.cleaner.dashboard.DashboardRoute
import com.avast.android.cleaner.dashboard.DashboardViewModel
import com.avast.android.cleaner.dashboard.card.DashboardAdCard
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.main.withSettingsRestored
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.subscription.settle
import net.torvador.easyAnvil.core.ComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedViewModelTest {

    @Test
    fun theHomeScreenAsksForItsFeedWhichIsSwitchedOff() = withSettingsRestored {
        afterEulaAccepted {
            withPaidLicence {
                testApp.settings.markFirstDashboardShown()
                // the user has agreed to ads on the consent screen before
                testApp.getSharedPreferences("ad_consent", Context.MODE_PRIVATE).edit().putBoolean("ad_consent_accepted", true).commit()
                val (_, screen) = openRoute(DashboardRoute())
                assertTrue("$screen", screen is DashboardFragment)
                settle(1000)

                val factory = ComponentHolder.requireAppComponent(DashboardFragment::class).viewModelFactory
                val feed = ViewModelProvider(screen!!, factory)[FeedViewModel::class.java]
                val dashboard = ViewModelProvider(screen, factory)[DashboardViewModel::class.java]
                assertFalse(testApp.feedProvider.isEnabled)
                assertEquals(AdapterState.Empty, feed.adapterState.value)
                assertNull(feed.viewList.value)
                assertTrue(dashboard.uiState.value.cards.none { it is DashboardAdCard })
            }
        }
    }
}

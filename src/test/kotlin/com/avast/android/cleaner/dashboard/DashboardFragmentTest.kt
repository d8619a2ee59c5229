/*
 * Job 6: the home screen opened through its route builds its cards in its view model (the tile
 * matrix with its four tiles, in their order); then the licence check leads an unpaid user on to
 * the paywall.
 */
package com.avast.android.cleaner.dashboard

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.avast.android.cleaner.dashboard.card.AbstractDashboardCard
import com.avast.android.cleaner.dashboard.card.DashboardTile
import com.avast.android.cleaner.dashboard.card.DashboardTileMatrixCard
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.openRouteWatched
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withSettingsRestored
import com.avast.android.cleaner.subscription.PaywallFragment
import net.torvador.easyAnvil.core.ComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {

    @Test
    fun theHomeScreenBuildsItsCardsThenAnUnpaidUserGoesOnToThePaywall() {
        withSettingsRestored { withEulaAccepted {
            // the first-run wizard was done before
            testApp.settings.markFirstDashboardShown()
            var cards = emptyList<AbstractDashboardCard>()
            val main = openRouteWatched(DashboardRoute()) { screen ->
                if (screen is DashboardFragment) {
                    val factory = ComponentHolder.requireAppComponent(DashboardFragment::class).viewModelFactory
                    cards = ViewModelProvider(screen, factory)[DashboardViewModel::class.java].uiState.value.cards
                }
            }

            val tiles = cards.filterIsInstance<DashboardTileMatrixCard>().single().tiles.map { it.tileType }
            assertEquals(DashboardTile.TileType.entries.sortedBy { it.position }, tiles)

            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(currentScreen(main) is PaywallFragment)
        } }
    }
}

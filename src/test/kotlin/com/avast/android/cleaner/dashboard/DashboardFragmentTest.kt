/*
 * The home screen opened through its route builds its cards in its view model (the tile
 * matrix with its four tiles, in their order); then the licence check leads an unpaid user on to
 * the paywall. A subscriber's home screen (all-files and usage access granted) counts an app's
 * hidden cache once, in its own section of the Quick Clean card and in the total, its apps and
 * media tiles label their sizes with a unit, and its apps tile opens the app dashboard (drawn to
 * target/screens/home-screen.png).
 */
package com.avast.android.cleaner.dashboard

import android.app.AppOpsManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.avast.android.cleaner.dashboard.card.AbstractDashboardCard
import com.avast.android.cleaner.dashboard.card.DashboardQuickCleanCard
import com.avast.android.cleaner.dashboard.card.DashboardTile
import com.avast.android.cleaner.dashboard.card.DashboardTileMatrixCard
import com.avast.android.cleaner.fragment.AppDashboardFragment
import com.avast.android.cleaner.main.clickComposeText
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.openHomeScreen
import com.avast.android.cleaner.main.openRouteWatched
import com.avast.android.cleaner.main.setUsageAccess
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.main.withSettingsRestored
import com.avast.android.cleaner.storage.filesystem.FS
import com.avast.android.cleaner.subscription.PaywallFragment
import com.avast.android.cleaner.subscription.afterEulaAccepted
import net.torvador.easyAnvil.core.ComponentHolder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    @Test
    // A tall screen, so the list composes the tile matrix below the Quick Clean card.
    @Config(qualifiers = "w411dp-h2400dp")
    fun aSubscribersHomeScreenCountsTheHiddenCacheOnceAndItsAppsTileOpensTheAppDashboard() {
        grantAllFilesAccess()
        setUsageAccess(AppOpsManager.MODE_ALLOWED)
        installTestPackage("com.example.maps", "Maps", cacheBytes = 300_000)
        withSettingsRestored { afterEulaAccepted { withPaidLicence {
            val main = openHomeScreen()
            val screen = currentScreen(main)!!
            val factory = ComponentHolder.requireAppComponent(DashboardFragment::class).viewModelFactory
            val viewModel = ViewModelProvider(screen, factory)[DashboardViewModel::class.java]
            val card = { viewModel.uiState.value.cards.filterIsInstance<DashboardQuickCleanCard>().singleOrNull() }
            // The home screen scans a few seconds after it shows; then the card has its figures.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            assertTrue("${card()}", idleUntil { card()?.totalCleaningPotential is DashboardQuickCleanCard.Value.Data })
            val (unneeded, hidden, review, total) = card()!!.let { listOf(it.unneededFiles, it.hiddenCache, it.filesToReview, it.totalCleaningPotential) }
                .map { (it as DashboardQuickCleanCard.Value.Data).sizeInBytes }
            // The app's cache counts its bytes and its folder's own size.
            assertEquals(300_000 + FS.EMPTY_DIR_SIZE, hidden)
            assertTrue("$unneeded $review", unneeded < hidden && review < hidden)
            assertEquals(unneeded + hidden + review, total)
            // The apps and media tiles give their sizes with a unit.
            val labels = viewModel.uiState.value.cards.filterIsInstance<DashboardTileMatrixCard>().single().tiles.mapNotNull { it.subtitle }
            assertTrue("$labels", labels.size == 2 && labels.all { it.matches(Regex("[\\d.]+ [kMG]?B occupied")) })
            drawScreen(main, "home-screen.png")

            main.clickComposeText(testApp.getString(DashboardTile.TileType.APPS.title()))
            assertTrue("${currentScreen(main)}", idleUntil { currentScreen(main) is AppDashboardFragment })
        } } }
    }
}

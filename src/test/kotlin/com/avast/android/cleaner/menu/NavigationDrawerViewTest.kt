/*
 * The home screen's side drawer lists the app's screens for a free user (the upgrade
 * button, the storage categories, after a full scan each with its size and unit, and the remaining
 * screens), its What's New item opens the installed version's news, and its Settings item opens
 * the settings screen. The drawer's view model is made by
 * the app's view model factory with the home screen's creation extras, as the screen makes it; the
 * test keeps it, since for an unpaid user the home screen hands over to the paywall before its
 * drawer is drawn.
 */
package com.avast.android.cleaner.menu

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.NavHostFragment
import com.avast.android.cleaner.R
import com.avast.android.cleaner.changelog.ui.WhatsNewFragment
import com.avast.android.cleaner.dashboard.DashboardFragment
import com.avast.android.cleaner.dashboard.DashboardRoute
import com.avast.android.cleaner.fragment.settings.DashboardSettingsFragment
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.openRouteWatched
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.main.withSettingsRestored
import com.avast.android.cleaner.menu.model.NavigationDrawerItem
import com.avast.android.cleaner.menu.model.NavigationDrawerItem.MenuRow
import com.avast.android.cleanercore.scanner.StorageFixture
import kotlinx.coroutines.runBlocking
import net.torvador.easyAnvil.core.ComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NavigationDrawerViewTest {

    @Test
    fun theDrawerListsTheScreensAndItsSettingsItemOpensSettings() {
        grantAllFilesAccess()
        installTestPackage("com.example.maps", "Maps")
        withSettingsRestored { withEulaAccepted {
            testApp.settings.markFirstDashboardShown()
            // A full scan has run, so the storage rows show their sizes.
            StorageFixture.runScannerService()
            var drawer: NavigationDrawerViewModel? = null
            val resumed = mutableListOf<Fragment>()
            val main = openRouteWatched(DashboardRoute(), resumed) { screen ->
                if (screen is DashboardFragment) {
                    val factory = ComponentHolder.requireAppComponent(DashboardFragment::class).viewModelFactory
                    drawer = ViewModelProvider.create(ViewModelStore(), factory, screen.defaultViewModelCreationExtras)[NavigationDrawerViewModel::class]
                }
            }
            shadowOf(Looper.getMainLooper()).idle()

            val items = drawer!!.uiState.value.itemGroups.flatMap { it.items }
            val rows = items.filter { it is MenuRow || it is NavigationDrawerItem.Button }.map { it::class }
            assertEquals(
                listOf(
                    NavigationDrawerItem.Button.PremiumUpgradeButton::class, MenuRow.Apps::class, MenuRow.Photos::class,
                    MenuRow.Video::class, MenuRow.Audio::class, MenuRow.Files::class, MenuRow.SecurityTips::class,
                ),
                rows.take(7),
            )
            assertTrue(rows.toString(), rows.containsAll(listOf(MenuRow.Themes::class, MenuRow.Settings::class, MenuRow.SystemInfo::class)))
            val sizes = items.filterIsInstance<NavigationDrawerItem.WithSizeLabel>().map { it.sizeLabel }
            assertTrue("$sizes", sizes.size == 5 && sizes.all { it.orEmpty().matches(Regex("[\\d.]+ [kMG]?B")) })

            val navController = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            // What's New (a paid screen) opens with the installed version's row first and its changes shown
            withPaidLicence {
                runBlocking { items.filterIsInstance<MenuRow.WhatsNew>().single().onClick(main, navController) }
                val whatsNew = { resumed.filterIsInstance<WhatsNewFragment>().lastOrNull()?.view?.findViewById<RecyclerView>(R.id.whats_new_recycler) }
                assertTrue(idleUntil { (whatsNew()?.childCount ?: 0) > 0 })
                drawScreen(main, "drawer_whats_new.png")
                val row = whatsNew()!!.getChildAt(0)
                val current = main.getString(com.avast.android.cleaner.translations.R.string.changelog_current_version, testApp.packageManager.getPackageInfo(testApp.packageName, 0).versionName)
                assertEquals(current, row.findViewById<TextView>(R.id.changelog_version_subtitle).text.toString())
                assertTrue(row.findViewById<RecyclerView>(R.id.changelog_version_recycler).getChildAt(0).isSeen())
            }
            runBlocking { items.filterIsInstance<MenuRow.Settings>().single().onClick(main, navController) }
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(resumed.toString(), resumed.any { it is DashboardSettingsFragment })
        } }
    }
}

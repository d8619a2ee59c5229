/*
 * The app detail browser at its route: one page per app that is still installed (an
 * uninstalled package is left out), opened at the page the route names. On a device without
 * usage access an app's page shows the app and hides its usage section. An app's page lies below
 * the icon strip, its name inside the window (drawn to target/screens/app-detail.png). With usage
 * access it offers to open and uninstall the app and its usage rows read apart; without it, the
 * grant button instead of the uninstall button (app-detail-usage.png, app-detail-no-access.png).
 * Its about rows tell when the app was installed and when last updated, as the package says.
 */
package com.avast.android.cleaner.fragment

import android.app.AppOpsManager
import android.graphics.Rect
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.main.addUsage
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installSystemScreens
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.setUsageAccess
import com.avast.android.cleaner.main.shownText
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.texts
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.util.TimeUtil
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class AppItemsBrowserFragmentTest {

    @Test
    fun onePagePerInstalledAppOpenedAtTheRoutesPage() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            installTestPackage("com.example.maps", "Maps")
            installTestPackage("com.example.radio", "Radio")
            val (_, screen) = openRoute(AppItemDetailRoute(listOf("com.example.maps", "com.example.gone", "com.example.radio"), defaultPosition = 1))
            assertTrue(screen is AppItemsBrowserFragment)
            val pager = screen!!.requireView().findViewById<ViewPager>(R.id.viewPager)
            assertTrue(idleUntil { pager.adapter != null })
            assertEquals(2, pager.adapter!!.count)
            assertEquals(1, pager.currentItem)
        }
    }

    @Test
    fun withoutUsageAccessAnAppsPageHidesItsUsageSection() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            installTestPackage("com.example.maps", "Maps")
            val (main, _) = openRoute(AppItemDetailRoute(listOf("com.example.maps")))
            val usage = { main.findViewById<View>(R.id.usage_segment) }
            assertTrue(idleUntil { usage() != null && "Maps" in texts(main.window.decorView) })
            assertEquals(View.GONE, usage()!!.visibility)
        }
    }

    @Test
    fun anAppsAboutRowsTellWhenItWasInstalledAndLastUpdated() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            installTestPackage("com.example.maps", "Maps")
            shadowOf(testApp.packageManager).getInternalMutablePackageInfo("com.example.maps").apply {
                firstInstallTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)
                lastUpdateTime = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2)
            }
            val (main, _) = openRoute(AppItemDetailRoute(listOf("com.example.maps")))
            assertTrue(idleUntil { "Maps" in texts(main.window.decorView) })
            val about = listOf(R.id.residualSizeView, R.id.sharedSizeView).map { main.findViewById<TextView>(it).text.toString() }
            assertEquals(listOf("About installed: 3 days ago", "About updated: 2 hours ago"), about)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAppsPageShowsItsNameInsideTheWindow() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            installTestPackage("com.example.maps", "Maps")
            val (main, _) = openRoute(AppItemDetailRoute(listOf("com.example.maps")))
            val name = { shownText(main.window.decorView, "Maps") }
            assertTrue(idleUntil { name() != null })
            drawScreen(main, "app-detail.png")
            val window = Rect(0, 0, main.window.decorView.width, main.window.decorView.height)
            val at = Rect()
            assertTrue("$at in $window", name()!!.getGlobalVisibleRect(at) && window.contains(at))
        }
    }

    /** An app's page on a device with the usage access screen, the access given as [mode]. */
    private fun openAppPage(mode: Int): MainActivity {
        grantAllFilesAccess()
        installSystemScreens(Settings.ACTION_USAGE_ACCESS_SETTINGS to null)
        setUsageAccess(mode)
        installTestPackage("com.example.maps", "Maps")
        addUsage("com.example.maps", TimeUtil.daysAgoMillis(2), 35)
        return openRoute(AppItemDetailRoute(listOf("com.example.maps"))).first
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun withUsageAccessAnAppsPageOffersOpenAndUninstallAndReadableUsageRows() = withEulaAccepted {
        withPaidLicence {
            val main = openAppPage(AppOpsManager.MODE_ALLOWED)
            val rows = { main.findViewById<ViewGroup>(R.id.usage_data_container) }
            assertTrue(idleUntil { rows()?.isSeen() == true && texts(rows()).size == 4 })
            drawScreen(main.findViewById<View>(R.id.usage_segment).parent as View, "app-detail-usage.png")
            rows().requestRectangleOnScreen(Rect(0, 0, rows().width, rows().height), true)
            val open = main.findViewById<Button>(R.id.usage_second_button)
            val uninstall = main.findViewById<Button>(R.id.item_details_button)
            assertEquals(listOf("Open", "Uninstall"), listOf(open, uninstall).map { it.text.toString() })
            assertTrue(open.isSeen() && uninstall.isSeen())
            // an app that posted no notification this week: its notification report is hidden, button and all
            assertFalse(main.findViewById<View>(R.id.notification_action_button).isShown)
            // last opened, when, time spent, how long: each text has its own place on the screen
            val at = texts(rows()).map { text -> Rect().also { assertTrue(text, shownText(rows(), text)!!.getGlobalVisibleRect(it)) } }
            assertFalse("$at", at.indices.any { i -> (i + 1 until at.size).any { Rect.intersects(at[i], at[it]) } })
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun withoutUsageAccessAnAppsPageOffersTheGrantButtonInsteadOfUninstall() = withEulaAccepted {
        withPaidLicence {
            val main = openAppPage(AppOpsManager.MODE_IGNORED)
            val grant = { main.findViewById<Button>(R.id.grant_access_button) }
            assertTrue(idleUntil { grant()?.isSeen() == true && main.findViewById<View>(R.id.spinner_view).visibility == View.GONE })
            drawScreen(main.findViewById<View>(R.id.usage_segment).parent as View, "app-detail-no-access.png")
            assertEquals("Allow access", grant()!!.text.toString())
            assertFalse(main.findViewById<View>(R.id.item_details_button).isShown)
        }
    }
}

/*
 * Job 37: the app detail browser at its route: one page per app that is still installed (an
 * uninstalled package is left out), opened at the page the route names. On a device without
 * usage access an app's page shows the app and hides its usage section. An app's page lies below
 * the icon strip, its name inside the window (drawn to target/screens/app-detail.png).
 */
package com.avast.android.cleaner.fragment

import android.graphics.Rect
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.shownText
import com.avast.android.cleaner.main.texts
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}

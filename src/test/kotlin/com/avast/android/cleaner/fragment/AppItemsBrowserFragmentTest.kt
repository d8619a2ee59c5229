/*
 * Job 37: the app detail browser at its route: one page per app that is still installed (an
 * uninstalled package is left out), opened at the page the route names.
 */
package com.avast.android.cleaner.fragment

import androidx.viewpager.widget.ViewPager
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}

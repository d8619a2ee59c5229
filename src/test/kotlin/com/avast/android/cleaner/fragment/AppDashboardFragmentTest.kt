/*
 * Job 34: the apps dashboard at its route, over the apps the apps scan finds: the top segment
 * counts the installed (user) apps.
 */
package com.avast.android.cleaner.fragment

import android.widget.TextView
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
class AppDashboardFragmentTest {

    @Test
    fun theTopSegmentCountsTheInstalledApps() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            installTestPackage("com.example.maps", "Maps")
            installTestPackage("com.example.radio", "Radio")
            val (main, screen) = openRoute(AppDashboardRoute)
            assertTrue(screen is AppDashboardFragment)
            val installed = main.findViewById<TextView>(R.id.txtInstalledAppsCount)
            assertTrue(idleUntil { installed.text.isNotEmpty() })
            assertEquals("2", installed.text.toString())
        }
    }
}

/*
 * Job 34: the apps dashboard at its route, over the apps the apps scan finds: the top segment
 * counts the installed (user) apps, and its figures are drawn where the user sees them (the screen
 * goes to target/screens/app-dashboard.png).
 */
package com.avast.android.cleaner.fragment

import android.graphics.Rect
import android.widget.TextView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
            // the installed and system apps' counts and the apps' size with its unit, once faded in
            val figures = listOf<TextView>(installed, main.findViewById(R.id.txtSystemAppsCount),
                main.findViewById(R.id.dashboard_text_7), main.findViewById(R.id.dashboard_text_1))
            assertTrue(idleUntil { figures.all { it.text.isNotEmpty() && it.isSeen() } })
            drawScreen(main, "app-dashboard.png")
            assertEquals("2", installed.text.toString())
            val bounds = figures.map { Rect().apply { it.getGlobalVisibleRect(this) } }
            assertFalse("$bounds", bounds.indices.any { i -> (i + 1 until bounds.size).any { Rect.intersects(bounds[i], bounds[it]) } })
        }
    }
}

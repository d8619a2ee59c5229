/*
 * Job 102: once the EULA is accepted, MainActivity opens the accessibility troubleshooting route,
 * whose view model (from the app graph) fills the FAQ list that the screen shows.
 */
package com.avast.android.cleaner.accessibility.troubleshoot

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccessibilityTroubleshootFragmentTest {

    @Test
    fun theRouteShowsTheFaq() {
        val app = RuntimeEnvironment.getApplication() as ProjectApp
        runBlocking { app.onboardingSettings.eulaAccepted.set(true) }
        val intent = MainActivity.createRouteIntent(app, AccessibilityTroubleshootRoute, BackstackBehavior.ClearBackstack())
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as AccessibilityTroubleshootFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(list.adapter!!.itemCount >= 4)
    }
}

/*
 * Job 92: once the EULA is accepted, MainActivity opens the What's New route, which lists the
 * changelog's versions.
 */
package com.avast.android.cleaner.changelog.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
class WhatsNewFragmentTest {

    @Test
    fun theRouteListsTheChangelog() {
        val app = RuntimeEnvironment.getApplication() as ProjectApp
        runBlocking { app.onboardingSettings.eulaAccepted.set(true) }
        val intent = MainActivity.createRouteIntent(app, WhatsNewRoute, BackstackBehavior.ClearBackstack())
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as WhatsNewFragment
        assertTrue(recycler(screen.requireView())!!.adapter!!.itemCount > 0)
    }

    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }
}

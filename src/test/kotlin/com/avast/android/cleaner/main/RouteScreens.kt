/*
 * Test support for the app's screens: opens a route in MainActivity through the app's own route
 * intent, lets the main looper run, and hands back the activity with the screen that it shows; or
 * starts the app from its launcher. Both check activity declarations as a device does: starting an
 * activity that the manifest doesn't declare throws.
 */
package com.avast.android.cleaner.main

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.StartActivity
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.dashboard.DashboardRoute
import com.avast.android.cleaner.navigation.Route
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

internal val testApp: ProjectApp get() = RuntimeEnvironment.getApplication() as ProjectApp

/** Runs block with the EULA accepted; the app's settings store outlives a test, so it is reset after. */
internal fun <T> withEulaAccepted(block: () -> T): T {
    runBlocking { testApp.onboardingSettings.eulaAccepted.set(true) }
    try {
        return block()
    } finally {
        runBlocking { testApp.onboardingSettings.eulaAccepted.set(false) }
    }
}

internal fun openRoute(route: Route): Pair<MainActivity, Fragment?> {
    shadowOf(testApp).checkActivities(true)
    val intent = MainActivity.createRouteIntent(testApp, route, BackstackBehavior.ClearBackstack())
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return main to currentScreen(main)
}

/** A returning user's home screen: the first-run wizard and the ad consent were done before. */
internal fun openHomeScreen(): MainActivity {
    testApp.settings.markFirstDashboardShown()
    testApp.getSharedPreferences("ad_consent", Context.MODE_PRIVATE).edit().putBoolean("ad_consent_accepted", true).commit()
    return openRoute(DashboardRoute()).first
}

/**
 * The launcher's start: a second launch in the process opens MainActivity at once (the first waits
 * for the splash), and the MainActivity it opens is set up.
 */
internal fun launchFromStart(): MainActivity {
    shadowOf(testApp).checkActivities(true)
    Robolectric.buildActivity(StartActivity::class.java).setup()
    val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val next = shadowOf(start).nextStartedActivity
    assertEquals(MainActivity::class.java.name, next.component!!.className)
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
}

internal fun currentScreen(main: MainActivity): Fragment? =
    (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

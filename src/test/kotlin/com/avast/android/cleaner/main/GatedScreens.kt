/*
 * Test support for the screens behind the licence check: for an unpaid user each such screen of
 * MainActivity hands over to the paywall as it resumes (before its window is first drawn), so a
 * test watches the screens as they resume and may act on one then, while it is the current screen.
 */
package com.avast.android.cleaner.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.avast.android.cleaner.R
import com.avast.android.cleaner.navigation.Route
import org.robolectric.Robolectric

/** Runs block, then puts the app's settings file back as it was: the store outlives a test. */
internal fun <T> withSettingsRestored(block: () -> T): T {
    val store = testApp.getSharedPreferences(testApp.packageName + "_secured_settings", Context.MODE_PRIVATE)
    val before = store.all.toMap()
    try {
        return block()
    } finally {
        store.edit().clear().apply {
            before.forEach { (key, value) ->
                when (value) {
                    is String -> putString(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Float -> putFloat(key, value)
                    is Set<*> -> putStringSet(key, value.map { it.toString() }.toSet())
                }
            }
        }.commit()
    }
}

/**
 * Opens route in MainActivity through the app's route intent; each screen that resumes is added
 * to resumed and handed to onResumed. The caller idles the main looper.
 */
internal fun openRouteWatched(
    route: Route,
    resumed: MutableList<Fragment> = mutableListOf(),
    onResumed: (Fragment) -> Unit = {},
): MainActivity {
    val intent = MainActivity.createRouteIntent(testApp, route, BackstackBehavior.ClearBackstack())
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create()
    val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    host.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            resumed += f
            onResumed(f)
        }
    }, false)
    return controller.start().postCreate(null).resume().visible().get()
}

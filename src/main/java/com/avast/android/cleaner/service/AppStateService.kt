/*
 * Keeps track of the app's visible state for diagnostics and for deciding whether to show UI: how
 * many activities are started (in foreground when at least one is), the current and the previous
 * activity, the current fragment and when an activity was last started. Tracking starts with the
 * first initialize call; later calls do nothing.
 */
package com.avast.android.cleaner.service

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.avast.android.cleaner.core.ProjectApp
import java.lang.ref.WeakReference

object AppStateService {

    @Volatile
    private var initialized = false

    @Volatile
    private var startedActivities = 0

    private var currentActivity = WeakReference<Activity>(null)
    private var previousActivityName: String = ""
    private var fragmentName: String = ""

    /**
     * Time of the last activity start, 0 until one starts.
     */
    @Volatile
    var lastStartTime = 0L
        private set

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
            fragmentName = fragment.javaClass.simpleName
        }
    }

    private val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }

        override fun onActivityStarted(activity: Activity) {
            startedActivities++
            lastStartTime = System.currentTimeMillis()
        }

        override fun onActivityResumed(activity: Activity) {
            val current = currentActivity.get()
            if (current != null && current !== activity) {
                previousActivityName = current.javaClass.simpleName
            }
            currentActivity = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            if (startedActivities > 0) startedActivities--
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            if (currentActivity.get() === activity) {
                currentActivity = WeakReference(null)
            }
        }
    }

    @Synchronized
    fun initialize() {
        if (!initialized) {
            ProjectApp.instance.registerActivityLifecycleCallbacks(activityCallbacks)
            initialized = true
        }
    }

    /**
     * Called on every start of the app's main process: starts tracking.
     */
    fun acceptEula() = initialize()

    fun isInForeground(): Boolean = startedActivities > 0

    /**
     * The current activity while it is alive, as a lifecycle owner when it is one.
     */
    fun getCurrentActivity(): LifecycleOwner? = currentActivity.get() as? LifecycleOwner

    fun getActivityName(): String = currentActivity.get()?.javaClass?.simpleName ?: ""

    /**
     * The activity that was shown before the current one.
     */
    fun getCurrentScreenName(): String = previousActivityName

    fun getFragmentName(): String = fragmentName
}

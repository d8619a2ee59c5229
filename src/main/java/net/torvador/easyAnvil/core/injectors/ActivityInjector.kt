/*
 * Injects an activity through an activity component built by the app component responsible for the
 * activity's class. That component is created through ComponentHolder the first time this activity
 * instance asks for it. A lifecycle observer then drops the component from ComponentHolder on
 * destroy, so a new activity instance always gets a fresh component.
 */
package net.torvador.easyAnvil.core.injectors

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.activity.ActivityComponent
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.utils.isActivityInjected

/**
 * Extension to inject the activity.
 * This will create an [ActivityComponent] for the activity if there is none yet.
 */
fun ComponentActivity.injectActivity() {
    requireInjectedActivity()
    // Throws IllegalStateException if no installed app component lists this activity class as
    // injectable.
    val appComponent = ComponentHolder.requireAppComponent(this::class)
    // The factory lambda runs only when ComponentHolder has no component for this exact instance;
    // repeat calls reuse the stored one.
    val activityComponent = ComponentHolder.getOrCreateActivityComponent(this) { appComponent.buildActivityComponent(this) }
    activityComponent.inject(this)
    Log.d(TAG, "Activity ${this::class.java.simpleName} injected.")

    // Automatically clean up the activity component when the activity is destroyed
    val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            ComponentHolder.removeActivityComponent(this@injectActivity)
            // The observer unregisters itself, so it acts once per injection.
            lifecycle.removeObserver(this)
        }
    }
    // Each call to injectActivity adds another observer, but removing an already-absent map key
    // does nothing.
    lifecycle.addObserver(lifecycleObserver)
}

private fun AppComponent.buildActivityComponent(activity: ComponentActivity): ActivityComponent {
    return activityComponentFactory.createComponent(activity)
}

/**
 * Throws if the activity is not annotated with @Injected.
 */
fun ComponentActivity.requireInjectedActivity() {
    // Throws IllegalStateException naming the activity when isActivityInjected reports false.
    if (!isActivityInjected()) {
        error("Activity ${this::class.java.simpleName} must be annotated with @Injected")
    }
}

private const val TAG = "EasyAnvil"

/*
 * Injects a fragment through a fragment component made by the activity component of its host
 * activity (created on first use, as for injectActivity). The fragment component is dropped from
 * ComponentHolder when the fragment is destroyed.
 */
package net.torvador.easyAnvil.core.injectors

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import net.torvador.easyAnvil.core.ComponentHolder

/**
 * Extension to inject the fragment. Its activity must be attached.
 */
fun Fragment.injectFragment() {
    val activity = requireActivity()
    val appComponent = ComponentHolder.requireAppComponent(activity::class)
    val activityComponent = ComponentHolder.getOrCreateActivityComponent(activity) {
        appComponent.activityComponentFactory.createComponent(activity)
    }
    val fragmentComponent = ComponentHolder.getOrCreateFragmentComponent(this) {
        activityComponent.getFragmentComponentFactory().createComponent(this)
    }
    fragmentComponent.inject(this)
    Log.d(TAG, "Fragment ${this::class.java.simpleName} injected.")

    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            ComponentHolder.removeFragmentComponent(this@injectFragment)
            lifecycle.removeObserver(this)
        }
    })
}

private const val TAG = "EasyAnvil"

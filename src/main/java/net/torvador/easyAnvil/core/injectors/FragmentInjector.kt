/*
 * Injects a fragment through a fragment component that the component of its host activity builds
 * (the activity component is created the same way injectActivity creates it, if the activity has
 * none yet). The fragment component is dropped from ComponentHolder when the fragment is
 * destroyed. inject() is the same call for fragments that need no @Injected check of their own.
 */
package net.torvador.easyAnvil.core.injectors

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.utils.isFragmentInjected

fun Fragment.injectFragment() {
    if (!isFragmentInjected()) {
        error("Fragment ${this::class.java.simpleName} must be annotated with @Injected")
    }
    inject()
}

fun Fragment.inject() {
    val activity = requireActivity()
    val activityComponent = ComponentHolder.getOrCreateActivityComponent(activity) {
        ComponentHolder.requireAppComponent(activity::class).activityComponentFactory.createComponent(activity)
    }
    val fragmentComponent = ComponentHolder.getOrCreateFragmentComponent(this) {
        activityComponent.getFragmentComponentFactory().createComponent(this)
    }
    fragmentComponent.inject(this)
    Log.d(TAG, "Fragment ${this::class.java.simpleName} injected.")

    lifecycle.addObserver(
        object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                ComponentHolder.removeFragmentComponent(this@inject)
                lifecycle.removeObserver(this)
            }
        },
    )
}

private const val TAG = "EasyAnvil"

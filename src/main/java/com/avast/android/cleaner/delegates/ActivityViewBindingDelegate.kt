/*
 * Inflates an activity's view binding once, either on the first read or when the activity reaches
 * ON_CREATE, then installs its root as the content view and passes it to a callback. The
 * constructor registers the delegate as a lifecycle observer. The ON_CREATE handler reuses any
 * binding that an earlier getValue created, and it unregisters itself so the content is set only
 * once.
 */
package com.avast.android.cleaner.delegates

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate<T : ViewBinding>(
    private val activity: AppCompatActivity,
    private val viewBinder: (LayoutInflater) -> T,
    private val onBindingCreated: (T) -> Unit,
) : ReadOnlyProperty<AppCompatActivity, T>, LifecycleEventObserver {

    init {
        activity.lifecycle.addObserver(this)
    }

    private var binding: T? = null

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        // Reads are allowed only on the main thread, because they may inflate views.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalThreadStateException("View can be accessed only on the main thread")
        }
        inflateBinding()
        return binding!!
    }

    private fun inflateBinding() {
        // Keeps the first binding, so later calls never inflate again.
        binding = binding ?: viewBinder(activity.layoutInflater)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            inflateBinding()
            activity.setContentView(binding?.root)
            activity.lifecycle.removeObserver(this)
            binding?.let { onBindingCreated(it) }
        }
    }
}

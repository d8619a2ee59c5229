/*
 * Binds a fragment's view on the first read after the view exists and keeps that binding until the
 * view is destroyed; then it passes the binding to the onDestroy callback and drops it, so the next
 * view gets a binding of its own.
 */
package com.avast.android.cleaner.delegates

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    private val viewBinder: (View) -> T,
    private val fragment: Fragment,
    private val onDestroy: (T) -> Unit,
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalThreadStateException("View can be accessed only on the main thread")
        }
        binding?.let { return it }
        val newBinding = viewBinder(fragment.requireView())
        binding = newBinding
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding?.let(onDestroy)
                binding = null
            }
        })
        return newBinding
    }
}

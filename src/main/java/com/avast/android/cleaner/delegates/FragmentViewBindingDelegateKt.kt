/*
 * Adds a Fragment extension that builds a FragmentViewBindingDelegate from a binder lambda and the
 * fragment. Unless the caller supplies an onDestroy callback, it passes a no-op.
 */
@file:JvmName("FragmentViewBindingDelegateKt")

package com.avast.android.cleaner.delegates

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Returns a property delegate to access Fragment's content as [ViewBinding].
 */
fun <T : ViewBinding> Fragment.fragmentViewBinding(
    viewBinder: (View) -> T,
    onDestroy: (T) -> Unit = ::ignoreBinding,
): FragmentViewBindingDelegate<T> = FragmentViewBindingDelegate(viewBinder, this, onDestroy)

/**
 * The same delegate under the shorter name some screens use.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    viewBinder: (View) -> T,
    onDestroy: (T) -> Unit = ::ignoreBinding,
): FragmentViewBindingDelegate<T> = fragmentViewBinding(viewBinder, onDestroy)

private fun ignoreBinding(viewBinding: ViewBinding) {
    // ignore
}

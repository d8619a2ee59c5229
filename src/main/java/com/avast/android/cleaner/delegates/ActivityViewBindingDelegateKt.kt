/*
 * Adds an AppCompatActivity extension that builds an ActivityViewBindingDelegate for that
 * activity. Unless the caller supplies a callback, a no-op runs after the binding is created.
 */
@file:JvmName("ActivityViewBindingDelegateKt")

package com.avast.android.cleaner.delegates

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Returns a property delegate to access Activity's content as [ViewBinding].
 */
fun <T : ViewBinding> AppCompatActivity.activityViewBinding(
    viewBinder: (LayoutInflater) -> T,
    onBindingCreated: (T) -> Unit = ::ignoreBinding,
): ActivityViewBindingDelegate<T> = ActivityViewBindingDelegate(this, viewBinder, onBindingCreated)

private fun ignoreBinding(viewBinding: ViewBinding) {
    // ignore
}

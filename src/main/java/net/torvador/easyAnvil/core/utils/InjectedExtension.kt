/*
 * Extension checks for activities, fragments or any object that ask the shared annotation cache
 * whether the receiver's runtime class, not its declared type, carries @Injected.
 */
package net.torvador.easyAnvil.core.utils

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

fun ComponentActivity.isActivityInjected(): Boolean {
    return InjectedAnnotationCache.isInjected(this.javaClass)
}

/**
 * Checks if the Fragment has the @Injected annotation.
 */
fun Fragment.isFragmentInjected(): Boolean {
    return InjectedAnnotationCache.isInjected(this.javaClass)
}

fun Any.isInjected(): Boolean {
    return InjectedAnnotationCache.isInjected(this.javaClass)
}

/*
 * Injects a plain object through the app component that lists its class. Activities, fragments and
 * view models are refused, because they have their own inject paths, and so are objects failing
 * the isInjected check.
 */
package net.torvador.easyAnvil.core.injectors

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.utils.isInjected

/**
 * Injects an instance through its AppComponent.
 * Will not inject an activity, a fragment or a view model.
 */
fun AppComponent.Companion.injectIntoApp(instance: Any) {
    // The is-checks also match subclasses, so any ComponentActivity, Fragment or ViewModel subtype
    // is refused before any component lookup.
    if (instance is ComponentActivity || instance is Fragment || instance is ViewModel) {
        error("Cannot inject ${instance::class.java.simpleName} into AppComponent. Call inject() extension method instead.")
    }
    if (!instance.isInjected()) {
        error("Class ${instance::class.java.simpleName} must be annotated with @Injected when calling AppComponent.inject()")
    }
    // Throws IllegalStateException if no installed app component lists the class as injectable.
    ComponentHolder.requireAppComponent(instance::class).inject(instance)
    Log.d(TAG, "Class ${instance::class.java.simpleName} injected.")
}

private const val TAG = "EasyAnvil"

/*
 * Function object that reads the activity's default view model factory on every call instead of
 * capturing it once at construction.
 */
package net.torvador.easyAnvil.core.injectors

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Produces the default [ViewModelProvider.Factory] of a [ComponentActivity].
 */
class InjectedViewModelDefaultFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}

/*
 * Function object returning the activity's view model store, read fresh at each invocation rather
 * than at construction.
 */
package net.torvador.easyAnvil.core.injectors

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Produces the [ViewModelStore] of a [ComponentActivity].
 */
class InjectedViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}

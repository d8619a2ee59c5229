/*
 * Creates ViewModels by building a component from the creation extras and looking the requested
 * class up in that component's bindings map. Every create call builds a fresh component with its
 * own SavedStateHandle before invoking the matching provider.
 */
package net.torvador.easyAnvil.core.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import net.torvador.easyAnvil.core.ComponentHolder

@ContributesBinding(AppScope::class)
@Inject
@SingleIn(AppScope::class)
class ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val savedStateHandle = extras.createSavedStateHandle()

        // A class with no binding fails the check with an IllegalStateException naming it, so the
        // trailing not-null assertion is reached only with a non-null provider.
        return ComponentHolder.requireAppComponent(modelClass.kotlin)
            .viewModelComponentFactory
            .create(savedStateHandle, extras)
            .bindings
            .get(modelClass.kotlin)
            .also {
                check(it != null) {
                    "${modelClass.name} cannot be created. Make sure the ViewModel is annotated " +
                            "with @Injected and has an @Inject constructor"
                }
            }
            ?.let { it() as T }!!
    }
}

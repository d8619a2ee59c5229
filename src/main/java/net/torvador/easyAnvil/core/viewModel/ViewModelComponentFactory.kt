package net.torvador.easyAnvil.core.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A class that can build a `ViewModelComponent` for a `ViewModel` from its [SavedStateHandle]
 * and [CreationExtras].
 */
interface ViewModelComponentFactory {

    /**
     * Creates a new instance of [ViewModelComponent] with the given [savedStateHandle].
     *
     * @param savedStateHandle The [SavedStateHandle] for the current component.
     * @param extras The [CreationExtras] the `ViewModel` is created with.
     */
    fun create(
        savedStateHandle: SavedStateHandle, extras: CreationExtras
    ): ViewModelComponent

}

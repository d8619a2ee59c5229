/*
 * The view model graph: a Metro graph extension of the app graph for ViewModelScope. It gathers
 * the view models that the *_ViewModelMultibinding interfaces bind into the map under their
 * classes, and gives ViewModelFactory their providers. Each create call makes a new extension
 * with the SavedStateHandle and CreationExtras of the view model being created.
 */
package com.avast.android.cleaner.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import dev.zacsweers.metro.GraphExtension
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides
import kotlin.reflect.KClass
import net.torvador.easyAnvil.core.viewModel.ViewModelComponent
import net.torvador.easyAnvil.core.viewModel.ViewModelComponentFactory
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@GraphExtension(ViewModelScope::class)
interface AclComponent_ViewModelComponent_GeneratedComponent : ViewModelComponent {

    val viewModelProviders: Map<KClass<out ViewModel>, Provider<ViewModel>>

    override val bindings: Map<KClass<*>, Provider<*>>
        get() = viewModelProviders.mapKeys { it.key }

    @GraphExtension.Factory
    interface Factory : ViewModelComponentFactory {
        override fun create(
            @Provides savedStateHandle: SavedStateHandle,
            @Provides extras: CreationExtras,
        ): AclComponent_ViewModelComponent_GeneratedComponent
    }
}

/*
 * Function object resolving the view model factory of the app component that lists the activity's
 * class, looked up again on every call.
 */
package net.torvador.easyAnvil.core.injectors

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import net.torvador.easyAnvil.core.ComponentHolder

/**
 * Produces the [ViewModelProvider.Factory] of the [AppComponent] that injects the [activity].
 */
class InjectedViewModelFactory : () -> ViewModelProvider.Factory {
    /**
     * Must be assigned before invoke; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: ComponentActivity
    override operator fun invoke(): ViewModelProvider.Factory {
        return ComponentHolder.requireAppComponent(activity::class).viewModelFactory
    }
}

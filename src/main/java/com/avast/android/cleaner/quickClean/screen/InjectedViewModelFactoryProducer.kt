/*
 * Supplies a ViewModelProvider.Factory by asking ComponentHolder, keyed by the held fragment's
 * runtime class, each time it is invoked.
 */
package com.avast.android.cleaner.quickClean.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import net.torvador.easyAnvil.core.ComponentHolder

/** Producer for factory. */
class InjectedViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ComponentHolder
            .requireAppComponent(fragment::class)
            .viewModelFactory
    }
}

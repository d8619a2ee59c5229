/*
 * Function object that produces a ViewModelProvider.Factory on each call through ComponentHolder,
 * keyed by the fragment's runtime class rather than its declared type.
 */
package com.avast.android.cleaner.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import net.torvador.easyAnvil.core.ComponentHolder

class InjectedFactorySupplier1(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        ComponentHolder.requireAppComponent(fragment::class).viewModelFactory
}

/*
 * A fragment's view model created by the app graph's view model factory, scoped to the fragment.
 */
package net.torvador.easyAnvil.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

inline fun <reified VM : ViewModel> Fragment.injectedViewModel(): Lazy<VM> =
    viewModels { ComponentHolder.requireAppComponent(this::class).viewModelFactory }

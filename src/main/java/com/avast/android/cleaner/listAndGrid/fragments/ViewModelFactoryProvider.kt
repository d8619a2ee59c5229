/*
 * On each invocation, returns the ViewModelProvider.Factory obtained through ComponentHolder from
 * the fragment's runtime class.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import net.torvador.easyAnvil.core.ComponentHolder

private class ViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = ComponentHolder.requireAppComponent(fragment::class).viewModelFactory
}

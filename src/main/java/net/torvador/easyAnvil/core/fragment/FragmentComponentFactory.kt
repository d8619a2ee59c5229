/*
 * Contract, obtained from ActivityComponent, for building one component per given fragment.
 */
package net.torvador.easyAnvil.core.fragment

import androidx.fragment.app.Fragment

/**
 * Creates the [FragmentComponent] for a fragment.
 */
interface FragmentComponentFactory {
    fun createComponent(fragment: Fragment): FragmentComponent
}

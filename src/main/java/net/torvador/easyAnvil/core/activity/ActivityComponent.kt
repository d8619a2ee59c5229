/*
 * Activity-level injector that also hands out the factory for building its fragments' components.
 */
package net.torvador.easyAnvil.core.activity

import net.torvador.easyAnvil.core.fragment.FragmentComponentFactory
import net.torvador.easyAnvil.core.injectors.ComponentInjector

interface ActivityComponent : ComponentInjector {
    fun getFragmentComponentFactory(): FragmentComponentFactory
}

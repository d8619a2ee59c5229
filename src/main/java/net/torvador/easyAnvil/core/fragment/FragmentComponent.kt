/*
 * Fragment-level injector that adds nothing beyond the ComponentInjector member-injection
 * contract.
 */
package net.torvador.easyAnvil.core.fragment

import net.torvador.easyAnvil.core.injectors.ComponentInjector

interface FragmentComponent : ComponentInjector

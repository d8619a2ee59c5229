/*
 * The fragment injection under the shorter name that fragments without the BaseFragment path call
 * from onAttach.
 */
package net.torvador.easyAnvil.core.injectors

import androidx.fragment.app.Fragment

fun Fragment.inject() = injectFragment()

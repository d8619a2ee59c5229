/*
 * Abstract marker class with no members, so it is never instantiated directly.
 */
package net.torvador.easyAnvil.core.fragment

abstract class FragmentScope

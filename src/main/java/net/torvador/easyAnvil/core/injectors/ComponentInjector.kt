/*
 * Shared member-injection contract extended by the app, activity and fragment component
 * interfaces.
 */
package net.torvador.easyAnvil.core.injectors

/**
 * Performs member injection into the given instance.
 */
interface ComponentInjector {
    fun inject(instance: Any)
}

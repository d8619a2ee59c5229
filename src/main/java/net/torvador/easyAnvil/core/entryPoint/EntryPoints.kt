/*
 * Checks at runtime that a class carries EntryPoint, throwing IllegalStateException naming the
 * class otherwise, and looks an entry point up in the installed app components.
 */
package net.torvador.easyAnvil.core.entryPoint

import kotlin.reflect.KClass
import net.torvador.easyAnvil.core.ComponentHolder

object EntryPoints {
    /**
     * The entry point as the app component that lists it provides it; throws when none does.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(entryPointClass: KClass<T>): T {
        checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(entryPointClass)
            ?: error("Component for ${entryPointClass.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        return component.injectionMap[entryPointClass] as T
    }

    fun checkEntryPoint(entryPointClass: Class<*>) {
        if (!entryPointClass.isAnnotationPresent(EntryPoint::class.java)) {
            throw IllegalStateException(
                "Entry point ${entryPointClass.simpleName} must be annotated with @EntryPoint"
            )
        }
    }

    inline fun <reified T : Any> get(): T = get(T::class)
}

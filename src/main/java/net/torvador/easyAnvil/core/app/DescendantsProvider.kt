/*
 * Lists the classes that a graph can inject (the app's @Injected activities, fragments, view models
 * and services), so the component holder finds the graph for a class.
 */
package net.torvador.easyAnvil.core.app

import kotlin.reflect.KClass

interface DescendantsProvider {
    fun getInjectableClasses(): Set<KClass<*>>
}

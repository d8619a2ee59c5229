/*
 * Records per class whether it carries @Injected, so the reflective lookup runs at most once per
 * class even when called from several threads.
 */
package net.torvador.easyAnvil.core.utils

import java.util.concurrent.ConcurrentHashMap

import net.torvador.easyAnvil.core.annotations.Injected

internal object InjectedAnnotationCache {

    private val annotationCache = ConcurrentHashMap<Class<*>, Boolean>()

    fun isInjected(clazz: Class<*>): Boolean {
        return annotationCache.computeIfAbsent(clazz) {
            clazz.isAnnotationPresent(Injected::class.java)
        }
    }
}

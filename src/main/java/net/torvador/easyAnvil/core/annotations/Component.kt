/*
 * Runtime-retained class annotation with no members and no behaviour of its own.
 */
package net.torvador.easyAnvil.core.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Component

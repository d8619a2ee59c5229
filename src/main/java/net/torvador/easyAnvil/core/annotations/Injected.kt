package net.torvador.easyAnvil.core.annotations

/**
 * Marks a class as managed by EasyAnvil.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Injected

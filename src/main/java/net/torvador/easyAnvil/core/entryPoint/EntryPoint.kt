package net.torvador.easyAnvil.core.entryPoint

/**
 * Marks an interface as an entry point to EasyAnvil.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class EntryPoint

/*
 * Checks at runtime that a class carries EntryPoint, throwing IllegalStateException naming the
 * class otherwise.
 */
package net.torvador.easyAnvil.core.entryPoint

object EntryPoints {
    fun checkEntryPoint(entryPointClass: Class<*>) {
        if (!entryPointClass.isAnnotationPresent(EntryPoint::class.java)) {
            throw IllegalStateException(
                "Entry point ${entryPointClass.simpleName} must be annotated with @EntryPoint"
            )
        }
    }
}

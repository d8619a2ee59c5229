/*
 * Empty annotation that only nests the runtime-retained Metro qualifier DefaultConfigQualifier.
 */
package net.torvador.easyAnvil.core.configs

import dev.zacsweers.metro.Qualifier

annotation class DefaultConfig {
    @Qualifier @Retention(AnnotationRetention.RUNTIME) annotation class DefaultConfigQualifier
}

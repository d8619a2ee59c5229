/*
 * Declares a runtime-retained Metro qualifier that also carries SingleIn with AppScope.
 */
package net.torvador.easyAnvil.core.configs

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Qualifier
import dev.zacsweers.metro.SingleIn

@Qualifier @SingleIn(AppScope::class) @Retention(AnnotationRetention.RUNTIME) annotation class MainConfig

/*
 * Metro qualifier, kept at runtime, that tags the application-wide Context binding.
 */
package net.torvador.easyAnvil.core.app

import dev.zacsweers.metro.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext

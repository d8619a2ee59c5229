/*
 * Function object yielding creation extras: the producer's result when a producer is given,
 * otherwise the activity's default extras read at call time.
 */
package net.torvador.easyAnvil.core.injectors

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Produces the [CreationExtras] from [extrasProducer], falling back to the default extras of the [ComponentActivity].
 */
class InjectedViewModelCreationExtras(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    /**
     * Only a null producer triggers the fallback, because the producer's own result type is
     * non-null.
     */
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

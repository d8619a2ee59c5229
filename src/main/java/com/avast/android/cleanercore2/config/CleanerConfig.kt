/*
 * Declares cleaner configuration defaults: coroutines run in GlobalScope, the cleaner is disabled
 * and no completion callback is set unless an implementation overrides these getters.
 */
package com.avast.android.cleanercore2.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

import net.torvador.easyAnvil.core.configs.DefaultConfig

@DefaultConfig
interface CleanerConfig {

    val coroutineScope: CoroutineScope get() = GlobalScope

    val isEnabled: Boolean get() = false

    val completionCallback: ((stats: Map<String, String>, successful: Boolean) -> Unit)? get() = null
}

/*
 * The app's cleaner config: cleaning queues run in the app-wide coroutine scope, which outlives
 * screens and logs a failed job instead of crashing the app. The other members keep the
 * interface's defaults.
 */
package com.avast.android.cleanercore2.config

import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.di.ModuleConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

@Inject
@ContributesBinding(AppScope::class)
@ModuleConfig
class AclCleanerConfig : CleanerConfig {

    override val coroutineScope: CoroutineScope get() = AppCoroutineScope
}

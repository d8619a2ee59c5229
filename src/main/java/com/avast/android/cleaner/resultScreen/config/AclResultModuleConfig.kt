/*
 * Supplies the result module with a custom cleaning result: classifier 0 yields the deserialized
 * auto-clean results, and any other classifier falls back to the interface's default
 * implementation.
 */
package com.avast.android.cleaner.resultScreen.config

import com.avast.android.cleaner.autoclean.AutoCleanResultsSerializer
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.result.config.ResultModuleConfig
import com.avast.android.cleanercore2.model.CleanerResult
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@ModuleConfig
@Inject
@ContributesBinding(AppScope::class)
class AclResultModuleConfig(
    private val autoCleanResultsSerializer: AutoCleanResultsSerializer
) : ResultModuleConfig {
    override suspend fun provideCustomCleaningResult(classifier: Int): CleanerResult? =
        when (classifier) {
            0 -> {
                // Deserialization runs on the IO dispatcher, so the calling coroutine's thread is
                // not blocked while it reads.
                withContext(Dispatchers.IO) {
                    autoCleanResultsSerializer.deserialize()
                }
            }
            else -> super.provideCustomCleaningResult(classifier)
        }
}

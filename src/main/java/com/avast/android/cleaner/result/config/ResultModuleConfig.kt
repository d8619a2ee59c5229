/*
 * Settings of the result module that the app supplies: a cleaning result that did not come from a
 * cleaner queue, looked up by a classifier in place of the queue id. The default has none.
 */
package com.avast.android.cleaner.result.config

import com.avast.android.cleanercore2.model.CleanerResult

interface ResultModuleConfig {
    suspend fun provideCustomCleaningResult(classifier: Int): CleanerResult? = null
}

/*
 * Wires the user context reporter. A Preferences DataStore backed by the context_items file, a
 * coroutine scope on the IO dispatcher and the deferred WorkManager all go into
 * UserContextReporter.
 */
package com.avast.android.burger.internal.dagger

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.work.WorkManager
import com.avast.android.burger.reporter.UserContextReporter
import com.avast.android.burger.reporter.internal.storage.StorageHelper
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
internal object UserContextReporterModule {

    /**
     * Unscoped, so each injection gets a new scope; SupervisorJob keeps one failing child from
     * cancelling its siblings.
     */
    @Provides
    fun provideCoroutineScope() = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Passes no corruption handler and no migrations, and runs DataStore's work in the injected
     * scope. The file is resolved only when DataStore first invokes produceFile.
     */
    @Provides
    fun provideDataStore(context: Context, coroutineScope: CoroutineScope): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(corruptionHandler = null, migrations = emptyList(), scope = coroutineScope,
            produceFile = { getContextItemsFile(context) })

    private fun getContextItemsFile(context: Context) = context.preferencesDataStoreFile("context_items")

    @Provides
    fun provideUserContextReporter(
        storage: StorageHelper,
        workManager: Deferred<WorkManager>,
        coroutineScope: CoroutineScope
    ) = UserContextReporter(
        storage,
        workManager,
        coroutineScope
    )
}

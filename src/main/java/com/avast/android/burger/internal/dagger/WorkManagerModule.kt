package com.avast.android.burger.internal.dagger

import android.content.Context
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Passes lazy initialization of WorkManager via coroutines, to be used whenever necessary.
 */
@Module
internal object WorkManagerModule {
    /**
     * Each injection builds its own Deferred in a fresh Dispatchers.Default scope.
     */
    @Provides
    fun provideWorkManagerAsync(context: Context): Deferred<WorkManager> =
        CoroutineScope(Dispatchers.Default).async(start = CoroutineStart.LAZY) {
            WorkManager.getInstance(context)
        }
}

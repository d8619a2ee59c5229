/*
 * Runs a WorkManager job by matching one of the job's tags to a BackgroundWorkId uniqueName. It then
 * passes the match to the repository's background refresh handler.
 */
package com.pritario.license.genrepo.android

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.pritario.license.genrepo.BackgroundWorkId
import com.pritario.license.logger.LH

class BackgroundWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val backgroundWorkId = BackgroundWorkId.entries.firstOrNull { it.uniqueName in tags }
        LH.backgroundWorkLogger.logDebug("BackgroundWorker: tags=$tags backgroundWorkId=$backgroundWorkId runAttemptCount=$runAttemptCount")

        // An unmatched tag ends with failure, which WorkManager does not retry. Otherwise, success
        // is reported once the handler returns.
        return if (backgroundWorkId == null)
            Result.failure()
        else {
            com.pritario.license.genrepo.Provider.getLicenseRepository().backgroundRefresh.onBackgroundWork(backgroundWorkId)
            Result.success()
        }
    }

}

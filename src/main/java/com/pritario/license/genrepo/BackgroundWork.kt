/*
 * Schedules, cancels and checks one-time WorkManager jobs that run BackgroundWorker, each keyed by
 * a BackgroundWorkId's unique name so all three operations address the same job. The WorkManager
 * is taken lazily from Provider.instance on first use.
 */
package com.pritario.license.genrepo

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.pritario.license.genrepo.android.BackgroundWorker
import com.pritario.license.genrepo.android.applicationContext
import com.pritario.license.logger.LH
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first

internal class BackgroundWork {

  private val workManagerLazy = lazy { createWorkManager() }

  internal fun scheduleWork(backgroundWorkId: BackgroundWorkId, initialDelayInSec: Long) {
    LH.backgroundWorkLogger.logDebug(
      "scheduleWork: " +
        "backgroundWorkId=$backgroundWorkId " +
        "initialDelayInSec=$initialDelayInSec"
    )
    val constraints = Constraints.Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build()
    // The tag and the unique work name are both the id's uniqueName, and the worker runs only
    // after the delay passes and a network connection is available.
    val workRequest =
      OneTimeWorkRequest.Builder(BackgroundWorker::class.java)
        .addTag(backgroundWorkId.uniqueName)
        .setInitialDelay(initialDelayInSec, TimeUnit.SECONDS)
        .setConstraints(constraints)
        .build()

    // REPLACE cancels any pending or running job with the same name, so rescheduling restarts the
    // delay instead of stacking jobs.
    workManager.enqueueUniqueWork(
      backgroundWorkId.uniqueName,
      ExistingWorkPolicy.REPLACE,
      workRequest
    )
  }

  private fun createWorkManager(): WorkManager {
    return WorkManager.getInstance(applicationContext)
  }

  private val workManager: WorkManager
    get() = workManagerLazy.value

  internal fun cancelWork(backgroundWorkId: BackgroundWorkId) {
    LH.backgroundWorkLogger.logDebug(
      "cancelWork: " +
        "backgroundWorkId=$backgroundWorkId"
    )
    workManager.cancelUniqueWork(backgroundWorkId.uniqueName)
  }

  internal suspend fun isWorkScheduled(id: BackgroundWorkId): Boolean {
    val query = WorkQuery.Builder.fromUniqueWorkNames(listOf(id.uniqueName))
      .addStates(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING))
      .build()

    // Reads only the first emission and is true when at least one matching job is enqueued or
    // running.
    return !workManager.getWorkInfosFlow(query)
      .first()
      .isNullOrEmpty()
  }
}

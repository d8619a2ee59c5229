/*
 * Runs as a WorkManager coroutine worker that fetches and activates Remote Config for the Firebase
 * app named in its input data. On the main dispatcher it checks that the app is initialized, then
 * suspends until the fetcher's task completes. If the app is not initialized, it logs, cancels the
 * unique work and fails.
 */
package com.pritario.analytics.firebaseremoteconfig

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.lanretro.symlog.SymLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RemoteConfigFetchAndActivateWorker(context: Context, private val workerParams: WorkerParameters) : CoroutineWorker(context, workerParams),
        OnCompleteListener<Boolean> {
    companion object {
        private const val TAG = "RemoteConfigFetchWorker"
        internal const val KEY_FIREBASE_APP = "firebaseAppName"
    }

    override suspend fun doWork() = withContext(Dispatchers.Main) {
        // When the app name is missing, the worker throws instead of returning a Result.
        val firebaseAppName = workerParams.inputData.getString(KEY_FIREBASE_APP) ?: throw IllegalArgumentException("Firebase App name is not specified!")
        if (FirebaseApp.getApps(applicationContext).any { it.name == firebaseAppName }) {
            suspendCoroutine<Result> { continuation ->
                FirebaseRemoteConfigFetcher
                        .getInstance(firebaseAppName)
                        .fetchAndActivate()
                        .addOnCompleteListener {
                            // The worker resumes with success once the task completes, whether the
                            // fetch succeeded or failed.
                            continuation.resume(Result.success())
                        }
            }
        } else {
            SymLog.e(TAG, "Firebase app $firebaseAppName was not initialized")
            WorkManager.getInstance(applicationContext).cancelUniqueWork("Firebase_Remote_Config_Fetch_Worker_$firebaseAppName")
            Result.failure()
        }
    }

    override fun onComplete(task: Task<Boolean>) {
    }
}

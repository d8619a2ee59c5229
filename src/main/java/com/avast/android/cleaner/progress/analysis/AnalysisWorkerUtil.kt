/*
 * Starts the analysis worker; one analysis runs at a time under a unique work name.
 */
package com.avast.android.cleaner.progress.analysis

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

object AnalysisWorkerUtil {

    const val WORK_NAME = "com.avast.android.cleaner.progress.analysis.AnalysisWorker"

    /**
     * Without a flow the worker only builds the advices from the finished scan.
     */
    fun startAnalysisWork(context: Context, flow: AnalysisFlow? = null) {
        val request = OneTimeWorkRequest.Builder(AnalysisWorker::class.java)
        if (flow != null) {
            val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(flow) } }.toByteArray()
            request.setInputData(workDataOf(AnalysisWorker.KEY_FLOW to bytes))
        }
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request.build())
    }
}

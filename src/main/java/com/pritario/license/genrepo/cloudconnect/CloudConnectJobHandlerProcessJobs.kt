/*
 * Runs a fixed sequence of cloud-connect job steps on the handler, stopping at the first failure,
 * and returns the overall result with the per-job JSON results. The steps run in this order:
 * cleanup, launch, license sync, license, bind, apply service response, identity. A null result
 * from a step skips it. The caller's jobResults map is written in place, and its values become the
 * returned array.
 */
package com.pritario.license.genrepo.cloudconnect

import com.pritario.license.genclient.model.CloudConnectJob
import com.pritario.license.logger.LH
import com.pritario.license.provider.CallbackContext
import com.pritario.license.provider.model.LicenseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

internal suspend fun CoroutineScope.processJobs(
    callbackContext: CallbackContext,
    jobResults: MutableMap<String, JsonElement>,
    handler: CloudConnectJobHandler,
    cloudConnectJobs: List<CloudConnectJob>,
): CloudConnectJobHandler.ProcessJobResult {
    // This failure is returned only when every step returns null.
    var licenseResult: LicenseResult = LicenseResult.Failure(null, "invalid jobs")
    // This is set only by a failing step, so it stays null after a full successful pass.
    var cloudConnectJob: CloudConnectJob? = null

    // Runs once; break stops at the first failing job
    loop@ while (true) {
        // Any non-null result from this step or the next counts as a failure and ends the run.
        // Neither step writes to jobResults.
        handler.callHandleCleanupJob(cloudConnectJobs)?.also {
            LH.cloudConnectLogger.logWarning("processJobs: failed $callbackContext ${it.cloudConnectJob}")
            licenseResult = it.licenseResult
            cloudConnectJob = it.cloudConnectJob
            break
        }

        handler.callHandleLaunchCctLoudJob(cloudConnectJobs)?.also {
            LH.cloudConnectLogger.logWarning("processJobs: failed $callbackContext ${it.cloudConnectJob}")
            licenseResult = it.licenseResult
            cloudConnectJob = it.cloudConnectJob
            break
        }

        handler.callHandleLicenseSyncJob(cloudConnectJobs)?.also {
            // Success is decided by the result type alone. An entry under the same job name
            // replaces the earlier one. licenseResult is updated even on success, so the last step
            // that returned something decides the final result.
            val success = it.licenseResult is LicenseResult.Success
            jobResults[it.cloudConnectJob.name] = CloudConnectJobHandler.createJobJson(it.cloudConnectJob.name, success)
            licenseResult = it.licenseResult

            if (!success) {
                LH.cloudConnectLogger.logWarning("processJobs: failed $callbackContext ${it.cloudConnectJob}")
                cloudConnectJob = it.cloudConnectJob
                break
            }
        }

        // Every job in the list gets the same flag. If any job fails, all of them are marked
        // false. For example, with jobs A and B where B fails, both get false, and B's result and
        // job are the ones reported.
        handler.callHandleLicenseJob(cloudConnectJobs)?.also { results ->
            val failure = results.firstOrNull { it.licenseResult !is LicenseResult.Success }

            results.forEach {
                jobResults[it.cloudConnectJob.name] = CloudConnectJobHandler.createJobJson(it.cloudConnectJob.name, failure == null)
            }

            failure?.also {
                LH.cloudConnectLogger.logWarning("processJobs: failed $callbackContext ${it.cloudConnectJob}")
                licenseResult = it.licenseResult
                cloudConnectJob = it.cloudConnectJob
                break
            }

            // When all license jobs succeed, the shared success instance is used instead of any
            // single job's result.
            licenseResult = LicenseResult.Success
        }

        handler.callHandleOxygenBindJob(cloudConnectJobs)?.also {
            val success = it.licenseResult is LicenseResult.Success
            jobResults[it.cloudConnectJob.name] = CloudConnectJobHandler.createJobJson(it.cloudConnectJob.name, success)
            licenseResult = it.licenseResult

            if (!success) {
                LH.cloudConnectLogger.logWarning("processJobs: failed $callbackContext ${it.cloudConnectJob}")
                cloudConnectJob = it.cloudConnectJob
                break
            }
        }

        // This step and the identity step also receive the callback context.
        handler.callHandleApplyServiceResponseJob(callbackContext, cloudConnectJobs)?.also {
            val success = it.licenseResult is LicenseResult.Success
            jobResults[it.cloudConnectJob.name] = CloudConnectJobHandler.createJobJson(it.cloudConnectJob.name, success)
            licenseResult = it.licenseResult

            if (!success) {
                LH.cloudConnectLogger.logWarning("processJobs: failed $callbackContext ${it.cloudConnectJob}")
                cloudConnectJob = it.cloudConnectJob
                break
            }
        }

        handler.callHandleIdentityJob(callbackContext, cloudConnectJobs)?.also {
            val success = it.licenseResult is LicenseResult.Success
            jobResults[it.cloudConnectJob.name] = CloudConnectJobHandler.createJobJson(it.cloudConnectJob.name, success)
            licenseResult = it.licenseResult

            if (!success) {
                LH.cloudConnectLogger.logWarning("processJobs: failed $callbackContext ${it.cloudConnectJob}")
                cloudConnectJob = it.cloudConnectJob
                break
            }
        }

        // This break ends the single pass when no step failed.
        break
    }

    LH.cloudConnectLogger.logDebug("processJobs: end $callbackContext $licenseResult jobResults=$jobResults")
    // The array also holds any entries that were already in jobResults before this call.
    return CloudConnectJobHandler.ProcessJobResult(
        JsonArray(jobResults.values.toList()),
        licenseResult,
        cloudConnectJob
    )
}

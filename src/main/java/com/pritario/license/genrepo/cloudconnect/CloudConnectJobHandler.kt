/*
 * Runs the cloud-connect license flows against the license service: it builds the CloudConnectSilent
 * request from the platform, the static properties and the stored license, sends it (onboard or
 * refresh), and processes the jobs the service answers with (cleanup, license sync, process
 * license, Oxygen bind, service response, identity) through processJobs. Flows that need a web
 * page run launchWebViewFlow with the web view of the first registered LicenseWebViewCallback. A
 * refusing or unreachable service ends the flow with a Network failure. The file also wraps a
 * StoreReceipt's purchase JSON and signature into a one-receipt PurchaseReceiptList.
 */
package com.pritario.license.genrepo.cloudconnect

import com.pritario.license.genclient.model.PurchaseReceipt
import com.pritario.license.genclient.model.PurchaseReceiptList
import com.pritario.license.provider.model.StoreReceipt
import com.pritario.license.genclient.api.CloudConnectSilentApi
import com.pritario.license.genclient.http.ApiResponse
import com.pritario.license.genclient.http.ClientError
import com.pritario.license.genclient.http.ServerError
import com.pritario.license.genclient.http.Success
import com.pritario.license.genclient.model.ClientCustomData
import com.pritario.license.genclient.model.CloudConnectAction
import com.pritario.license.genclient.model.CloudConnectDetails
import com.pritario.license.genclient.model.CloudConnectJob
import com.pritario.license.genclient.model.CloudConnectJobName
import com.pritario.license.genclient.model.CloudConnectSilent
import com.pritario.license.genclient.model.CustomHeaders
import com.pritario.license.genrepo.Provider
import com.pritario.license.genrepo.data.LicenseRepository
import com.pritario.license.genrepo.primitiveContent
import com.pritario.license.genrepo.toProfileString
import com.pritario.license.logger.LH
import com.pritario.license.provider.CallbackContext
import com.pritario.license.provider.LicenseAction
import com.pritario.license.provider.LicenseWebViewCallback
import com.pritario.license.provider.model.AuthPage
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.LicenseWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal fun StoreReceipt.createPurchaseReceiptList() = run {

    fun buildPurchaseReceiptList(): PurchaseReceiptList {
        val purchaseReceipt = PurchaseReceipt(
            storePurchase.originalJson,
            storePurchase.signature
        )
        return PurchaseReceiptList(listOf(purchaseReceipt))
    }

    buildPurchaseReceiptList()
}

internal class CloudConnectJobHandler(
    private val coroutineScope: CoroutineScope,
    private val getLicenseForKey: suspend (String) -> LicenseResult,
    private val refreshAppConfig: suspend () -> Result<Int>,
) {
    /** Outcome of one job: the license result it produced and the job itself. */
    data class JobResult(val licenseResult: LicenseResult, val cloudConnectJob: CloudConnectJob)

    /** Outcome of processing a job list: the per-job JSON, the overall result and the failed job. */
    data class ProcessJobResult(
        val jobResults: JsonArray,
        val licenseResult: LicenseResult,
        val failedCloudConnectJob: CloudConnectJob?,
    )

    private val staticProperties get() = Provider.getStaticProperties()
    private val licenseRepository: LicenseRepository get() = Provider.getLicenseRepository()

    private fun createApi() = Provider.createCloudConnectSilentApi(staticProperties.cloudConnectHost)

    /**
     * Runs the web view flow for the action and emits its results; the web view comes from the
     * first registered LicenseWebViewCallback each time it is asked for.
     */
    fun launchWebViewFlow(
        licenseAction: LicenseAction,
        authPage: AuthPage? = null,
        licenseKey: String? = null,
        receipt: StoreReceipt? = null,
        packageName: String? = null,
        callbackQuery: suspend (String) -> LicenseResult = getLicenseForKey,
    ): Flow<LicenseResult> = channelFlow {
        launchWebViewFlow(
            storeReceipt = receipt,
            cloudConnectJobHandler = this@CloudConnectJobHandler,
            callbackContext = CallbackContext(licenseAction),
            acceptedConsentsJson = packageName,
            ccKey = licenseKey,
            authPage = authPage,
            licenseWebView = ::findLicenseWebView,
            licenseAction = licenseAction,
        )
    }

    private fun findLicenseWebView(): LicenseWebView? =
        (Provider.getGenLicenseProvider().callbacks.firstOrNull { it is LicenseWebViewCallback } as? LicenseWebViewCallback)
            ?.getLicenseWebView()

    /** Asks the service for the license of the given source (e.g. SCHEDULE, SPOC, EXT) without a page. */
    suspend fun getLicenseForSource(source: String): LicenseResult {
        val context = CallbackContext(LicenseAction.UPDATE_LICENSE)
        LH.cloudConnectLogger.logDebug("getLicenseForSource: source=$source")
        val silent = getCloudConnectWithDefaults(context).copy(action = CloudConnectAction.REFRESH_SUBSCRIPTION.value)
        return callGetOnboardApiResponse(context, silent).licenseResult
    }

    /** Activates a store purchase without a page. */
    suspend fun getStoreLicense(receipt: StoreReceipt, acceptedConsentsJson: String?): LicenseResult {
        val context = CallbackContext(LicenseAction.GET_STORE_LICENSE)
        val silent = getCloudConnectWithDefaults(context, storeReceipt = receipt, acceptedConsentsJson = acceptedConsentsJson)
        return callGetOnboardApiResponse(context, silent).licenseResult
    }

    /** Refreshes the product instance of the held license. */
    suspend fun refreshCloudLicense(): LicenseResult {
        val context = CallbackContext(LicenseAction.UPDATE_LICENSE)
        val silent = getCloudConnectWithDefaults(context).copy(action = CloudConnectAction.REFRESH_PRODUCT_INSTANCE.value)
        return processResponse(context) {
            createApi().refreshProductInstance(callGetAccessToken(), staticProperties.userAgent, staticProperties.tenantId, Provider.createTraceId("refresh"), silent)
        }.licenseResult
    }

    /** Sends the request to the onboard endpoint and processes the jobs of the answer. */
    suspend fun callGetOnboardApiResponse(callbackContext: CallbackContext, cloudConnectSilent: CloudConnectSilent): ProcessJobResult =
        processResponse(callbackContext) {
            createApi().onboard(callGetAccessToken(), staticProperties.userAgent, staticProperties.tenantId, Provider.createTraceId("onboard"), cloudConnectSilent)
        }

    private suspend fun processResponse(
        callbackContext: CallbackContext,
        request: suspend () -> ApiResponse<CloudConnectDetails>,
    ): ProcessJobResult {
        val response = runCatching { request() }.getOrElse { error ->
            LH.cloudConnectLogger.logWarning("cloud connect failed $callbackContext $error")
            return failure(LicenseResult.Failure(LicenseResult.Failure.Network(-1), error.toString()))
        }
        return when (response) {
            is Success<*> -> {
                val jobs = (response.data as? CloudConnectDetails)?.jobs
                    ?: return failure(LicenseResult.Failure(LicenseResult.Failure.NoLicense, "no jobs"))
                coroutineScope.processJobs(callbackContext, mutableMapOf(), this, jobs)
            }
            is ClientError<*> -> failure(LicenseResult.Failure(LicenseResult.Failure.Network(response.statusCode), response.message))
            is ServerError<*> -> failure(LicenseResult.Failure(LicenseResult.Failure.Network(response.statusCode), response.message))
            else -> failure(LicenseResult.Failure(LicenseResult.Failure.Network(response.statusCode)))
        }
    }

    private fun failure(result: LicenseResult.Failure) = ProcessJobResult(JsonArray(emptyList()), result, null)

    /**
     * The request every flow starts from: device, application and current license details, with
     * the action that belongs to the callback context.
     */
    suspend fun getCloudConnectWithDefaults(
        callbackContext: CallbackContext,
        storeReceipt: StoreReceipt? = null,
        acceptedConsentsJson: String? = null,
        licenseKey: String? = null,
        authPage: AuthPage? = null,
    ): CloudConnectSilent {
        val platform = Provider.createPlatform()
        val properties = staticProperties
        val licenseInfo = (licenseRepository.readOnlyDataFlow.first() as? LicenseRepository.Data.LicenseData)?.licenseInfo
        return CloudConnectSilent(
            action = callbackContext.licenseAction.toCloudConnectAction().value,
            osLocale = platform.getDefaultCountry(),
            osLanguage = platform.getDefaultLanguage(),
            fingerprint = Provider.getPlatformName(),
            endpointId = Provider.getAppVersion(),
            endpointName = "${platform.getManufacturer()}_${platform.getModel()}",
            manufacturerModel = platform.getModel(),
            manufacturerName = platform.getManufacturer(),
            country = Provider.getCountry(),
            applicationMajorVersionId = properties.applicationMajorVersionId.toString(),
            applicationLanguage = platform.getLocaleLanguage(),
            xlokSkuId = properties.xlokSkuId,
            skum = properties.skum,
            productInstanceSchemaCategory = "",
            productInstanceSchemaVersion = "",
            requesterId = properties.crossAppSsoRequesterId,
            clientCustomData = ClientCustomData(authOnly = properties.authOnly, rootCertSerialNumber = ""),
            customHeaders = authPage?.let {
                CustomHeaders(showCreateAccount = it.signUp, noSignUp = !it.signUp, requiredProfile = it.requiredProfile?.toProfileString())
            },
            ccKey = licenseKey,
            purchaseReceiptList = storeReceipt?.createPurchaseReceiptList(),
            acceptedConsents = acceptedConsentsJson,
            licenseConsumerId = licenseInfo?.issuedTo?.licenseConsumerId,
            skup = licenseInfo?.subscription?.skup,
            psn = licenseInfo?.subscription?.psn,
            partnerUnitId = properties.partnerUnitId?.toInt(),
        )
    }

    private fun LicenseAction.toCloudConnectAction(): CloudConnectAction = when (this) {
        LicenseAction.GET_PRODUCT_KEY_LICENSE, LicenseAction.GET_WALLET_KEY_LICENSE -> CloudConnectAction.ENTER_KEY
        LicenseAction.GET_PARTNER_CODE_LICENSE -> CloudConnectAction.ENTER_PARTNER_CODE
        LicenseAction.REACTIVATE_PARTNER_LICENSE -> CloudConnectAction.RENEW
        LicenseAction.REGISTER_LICENSE -> CloudConnectAction.REGISTER
        LicenseAction.LOGIN, LicenseAction.GET_REGISTERED_LICENSE -> CloudConnectAction.LOGIN
        LicenseAction.ADD_DEVICE -> CloudConnectAction.ADD_DEVICE
        LicenseAction.UPDATE_LICENSE, LicenseAction.MIGRATE_LICENSE -> CloudConnectAction.REFRESH_SUBSCRIPTION
        LicenseAction.GET_STORE_LICENSE, LicenseAction.GET_CC_KEY_LICENSE -> CloudConnectAction.ACTIVATE
        else -> CloudConnectAction.ONBOARD
    }

    /** The account's access token for the license service, or null when there is none. */
    suspend fun callGetAccessToken(): String? =
        runCatching { Provider.getAccessToken("license") }.getOrNull()?.takeIf { it.isNotEmpty() }

    /** Opens the cloud-connect launch page in the web view. */
    fun callLoadWebView(webView: LicenseWebView, callbackContext: CallbackContext, accessToken: String?) {
        val host = staticProperties.cloudConnectHost
        val base = if (host.contains("://")) host else "https://$host"
        LH.cloudConnectLogger.logDebug("callLoadWebView: $callbackContext")
        webView.loadUrl("$base/cloudconnect/launch", accessToken?.let { mapOf("Authorization" to "Bearer $it") } ?: emptyMap())
    }

    private fun List<CloudConnectJob>.named(name: CloudConnectJobName) = filter { it.name == name.value }

    private fun CloudConnectJob.text(key: String): String? = data?.get(key).primitiveContent()

    private fun LicenseResult.ofJob(job: CloudConnectJob) = JobResult(this, job)

    private fun Boolean.toResult(message: String): LicenseResult =
        if (this) LicenseResult.Success else LicenseResult.Failure(message = message)

    /** A CLEANUP job clears the stored license; only a failed cleanup is reported. */
    suspend fun callHandleCleanupJob(jobs: List<CloudConnectJob>): JobResult? {
        val job = jobs.named(CloudConnectJobName.CLEANUP).firstOrNull() ?: return null
        return runCatching { licenseRepository.clearData() }.exceptionOrNull()
            ?.let { LicenseResult.Failure(message = "cleanup failed $it").ofJob(job) }
    }

    /** A LAUNCH_CCT_LOUD job can only be served by a web page, so it ends the silent run. */
    fun callHandleLaunchCctLoudJob(jobs: List<CloudConnectJob>): JobResult? =
        jobs.named(CloudConnectJobName.LAUNCH_CCT_LOUD).firstOrNull()
            ?.let { LicenseResult.Failure(message = "launch loud").ofJob(it) }

    /** A LICENSESYNC job refreshes the held license from the license service. */
    suspend fun callHandleLicenseSyncJob(jobs: List<CloudConnectJob>): JobResult? {
        val job = jobs.named(CloudConnectJobName.LICENSE_SYNC).firstOrNull() ?: return null
        return licenseRepository.refreshLicense("sync").ofJob(job)
    }

    /** Each PROCESSLICENSE job carries a license JWS (and maybe a product instance) to store. */
    suspend fun callHandleLicenseJob(jobs: List<CloudConnectJob>): List<JobResult>? =
        jobs.named(CloudConnectJobName.PROCESS_LICENSE).takeIf { it.isNotEmpty() }?.map { job ->
            val license = job.text("License")
            val productInstance = job.text("ProductInstance")
            when {
                license == null -> LicenseResult.Failure(LicenseResult.Failure.MissingDetails, "no license").ofJob(job)
                productInstance != null ->
                    licenseRepository.processLicenseAndProductInstance(license, productInstance).toResult("invalid license").ofJob(job)
                else -> licenseRepository.processLicense(license).toResult("invalid license").ofJob(job)
            }
        }

    /** An OXYGENBIND job binds the license to the account's data store. */
    suspend fun callHandleOxygenBindJob(jobs: List<CloudConnectJob>): JobResult? {
        val job = jobs.named(CloudConnectJobName.OXYGEN_BIND).firstOrNull() ?: return null
        val bound = Provider.bindOxygen(
            job.text("AccountGuid").orEmpty(), job.text("ProductSku").orEmpty(), job.text("Psn").orEmpty(),
            job.text("Feid").orEmpty(), job.text("Region").orEmpty(),
        )
        return bound.toResult("oxygen bind failed").ofJob(job)
    }

    /** An APPLYSERVICERESPONSE job refreshes the app configuration. */
    suspend fun callHandleApplyServiceResponseJob(callbackContext: CallbackContext, jobs: List<CloudConnectJob>): JobResult? {
        val job = jobs.named(CloudConnectJobName.APPLY_SERVICE_RESPONSE).firstOrNull() ?: return null
        LH.cloudConnectLogger.logDebug("applyServiceResponse: $callbackContext")
        return refreshAppConfig().isSuccess.toResult("app config refresh failed").ofJob(job)
    }

    /** An IDENTITY job signs the account in on this device. */
    suspend fun callHandleIdentityJob(callbackContext: CallbackContext, jobs: List<CloudConnectJob>): JobResult? {
        val job = jobs.named(CloudConnectJobName.IDENTITY).firstOrNull() ?: return null
        val saved = Provider.saveAccount(
            job.text("AccountId").orEmpty(), job.text("Idp").orEmpty(), job.text("Username").orEmpty(),
            job.text("FirstName").orEmpty(), job.text("LastName").orEmpty(), job.text("TokenSet").orEmpty(),
            job.text("Psn").orEmpty(),
        )
        return (if (saved) LicenseResult.Success else LicenseResult.Failure(LicenseResult.Failure.Auth, "identity $callbackContext")).ofJob(job)
    }

    companion object {
        /** The result entry reported back for one job. */
        fun createJobJson(name: String, success: Boolean): JsonElement =
            JsonObject(mapOf("Job" to JsonPrimitive(name), "Success" to JsonPrimitive(success)))
    }
}

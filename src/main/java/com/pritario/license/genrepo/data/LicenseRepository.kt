/*
 * Keeps the current license state as a stream. The signed license stored in secure preferences is
 * parsed and combined with the product instance state and the static application properties, then
 * emitted to dataFlow as Data tagged with the ChangeSource that caused the reload. Every public
 * mutation first changes stored state, then calls getData and emits the result. This covers
 * processing a license, applying a product instance, refreshing app config, clearing, refreshing
 * from the license service, and a timed local-time reload. init must run once: it emits the first
 * value and then starts collectors built on readOnlyDataFlow that react to each new value.
 */
package com.pritario.license.genrepo.data

import com.pritario.license.genclient.http.ClientError
import com.pritario.license.genclient.http.ServerError
import com.pritario.license.genclient.http.Success
import com.pritario.license.genclient.model.Application
import com.pritario.license.genclient.model.EndpointAllocation
import com.pritario.license.genclient.model.LicenseInfo
import com.pritario.license.genclient.model.LicenseRefresh
import com.pritario.license.genclient.model.LicenseRefreshTarget
import com.pritario.license.genclient.model.LocationTracking
import com.pritario.license.genclient.model.SeatMedia
import com.pritario.license.genrepo.BackgroundRefresh
import com.pritario.license.genrepo.DispatcherProvider
import com.pritario.license.genrepo.Provider
import com.pritario.license.genrepo.StaticProperties
import com.pritario.license.genrepo.productinstance.ProductInstanceRepository
import com.pritario.license.genrepo.toLicense
import com.pritario.license.genrepo.toSubscriptionLifecycle
import com.pritario.license.logger.LH
import com.pritario.license.provider.model.License
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.isActive
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

/**
 * All long-running collectors and the background refresh are launched in the given coroutineScope,
 * so cancelling that scope stops them all.
 */
class LicenseRepository(
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Tags each emitted Data with what caused the reload, so collectors can tell, for example, a
     * timed reload from a freshly processed license.
     */
    enum class ChangeSource {
        /**
         * Emitted once by initData when init starts the repository.
         */
        INIT,
        /**
         * Event on clearing the license data.
         */
        CLEAR_DATA,

        /**
         * Event on processing a new user license.
         */
        NEW_LICENSE,

        /**
         * Event on refreshing an existing license.
         */
        REFRESH_LICENSE,

        /**
         * Event on a delayed reload based on the local time.
         */
        LOCAL_TIME,

        /**
         * Event on applying a product instance.
         */
        REFRESH_PRODUCT_INSTANCE,

        /**
         * Event on refreshing the application config.
         */
        REFRESH_APP_CONFIG,
    }

    /**
     * Result of comparing the license with the product instance and static properties in getData.
     * The checks run in order, so a major version mismatch is reported even when the product
     * instance is also missing or not applied.
     */
    enum class UpdateState {
        /**
         * The static application major version ID is different.
         */
        APPLICATION_MAJOR_VERSION_ID_MISMATCH,

        /**
         * License and product instance manifest IDs do not match.
         */
        MANIFEST_ID_MISMATCH,

        /**
         * Product instance is not applied.
         */
        PRODUCT_INSTANCE_NOT_APPLIED,

        /**
         * There is no product instance.
         */
        PRODUCT_INSTANCE_MISSING,

        /**
         * Product instance is applied and license/manifest are matching.
         */
        NONE;
    }

    /**
     * Value carried by dataFlow; changeSource is set whether or not a license is stored.
     */
    sealed class Data(open val changeSource: ChangeSource) {

        /**
         * Emitted when getData finds no license info.
         */
        data class None(
            override val changeSource: ChangeSource
        ) : Data(changeSource = changeSource)

        /**
         * Holds both the parsed licenseInfo and the License derived from it; updateState records
         * which of getData's checks decided how License was built.
         */
        data class LicenseData(
            override val changeSource: ChangeSource,
            val licenseInfo: LicenseInfo,
            val license: License,
            val updateState: UpdateState
        ) : Data(changeSource = changeSource)
    }

    /**
     * Lazy delegates resolve their Provider objects on first use, so Provider must be configured
     * before any method here runs.
     */
    private val dispatcherProvider: DispatcherProvider by lazy { Provider.createDispatcherProvider() }
    internal val staticProperties: StaticProperties by lazy { Provider.getStaticProperties() }
    private val securePreferences: SecurePreferences by lazy { Provider.createSecurePreferences() }
    private val productInstanceRepository: ProductInstanceRepository by lazy {
        Provider.createProductInstanceRepository()
    }

    /**
     * With replay = 1 and DROP_OLDEST, emit never suspends and a new collector receives the latest
     * Data; a value not yet read by a slow collector is replaced by the newer one.
     */
    val dataFlow: MutableSharedFlow<Data> by lazy {
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
    /**
     * All derived flows below read from this view rather than from dataFlow directly.
     */
    val readOnlyDataFlow: Flow<Data> by lazy {
        dataFlow
            .asSharedFlow()
            .distinctUntilChanged()
    }
    /**
     * Created with the same scope so its work is cancelled together with the repository's
     * collectors; started by init.
     */
    internal val backgroundRefresh: BackgroundRefresh by lazy {
        Provider.createBackgroundRefresh(coroutineScope = coroutineScope)
    }

    /**
     * Rebuilds the snapshot from stored state on every call instead of caching it, so each
     * emission reflects the latest license JWS, product instance and current time.
     */
    private suspend fun getData(changeSource: ChangeSource): Data {
        // A missing JWS gives null licenseInfo and therefore Data.None.
        val licenseInfo = securePreferences
            .getLicenseJws()
            ?.let { Provider
                .createJwsVerifier()
                .parseLicenseInfo(jwsCompact = it)
            }
        LH.licenseRepositoryLogger.logDebug("getData: changeSource=$changeSource " +
            "licenseInfo=$licenseInfo")
        if (licenseInfo == null) {
            return Data.None(changeSource = changeSource)
        }
        // The lifecycle is computed against the current time, so the same stored license can yield
        // a different state on a later reload; the LOCAL_TIME reload in updateSharedDataFlow
        // relies on this.
        val now = Provider.now()
        val subscriptionLifecycle = licenseInfo.toSubscriptionLifecycle(now)
        LH.licenseRepositoryLogger.logDebug("getData: now=$now " +
            "subscriptionLifecycle=$subscriptionLifecycle")
        // The product instance lookup receives "enabled" or "disabled" depending on whether the
        // lifecycle state is active.
        val enabled = if (subscriptionLifecycle.state.isActive) "enabled" else "disabled"
        val productInstanceData = productInstanceRepository.getData(premiumEntitlementState = enabled)
        val licenseApplicationMajorVersionId = licenseInfo.issuedTo.applicationMajorVersionId
        val staticApplicationMajorVersionId = staticProperties.applicationMajorVersionId
        // A null license major version ID counts as a mismatch. For example, license "5" against
        // static "6" fails, and so does a null license ID against any value. This check wins over
        // every product instance case below.
        if (licenseApplicationMajorVersionId == null || licenseApplicationMajorVersionId != staticApplicationMajorVersionId) {
            // licenseApplicationMajorVersionId is null or does not match the staticApplicationMajorVersionId
            LH.licenseRepositoryLogger.logDebug("getData: " +
                "licenseApplicationMajorVersionId=$licenseApplicationMajorVersionId " +
                "staticApplicationMajorVersionId=$staticApplicationMajorVersionId")
            // On a version mismatch, feature settings from an applied product instance are still
            // used; otherwise an empty JsonObject is passed.
            val featureSettingJsonObject = (productInstanceData as? ProductInstanceRepository.Data.Applied)
                ?.featureSettingJsonObject ?: JsonObject(mapOf())
            val license = licenseInfo.toLicense(
                subscriptionLifecycle = subscriptionLifecycle,
                isOwner = true,
                featureSettingJsonObject = featureSettingJsonObject,
            )
            return Data.LicenseData(
                changeSource = changeSource,
                licenseInfo = licenseInfo,
                license = license,
                updateState = UpdateState.APPLICATION_MAJOR_VERSION_ID_MISMATCH
            )
        }
        // Reached only when the major version IDs match.
        when (productInstanceData) {
            is ProductInstanceRepository.Data.None -> {
                LH.licenseRepositoryLogger.logDebug("getData: PRODUCT_INSTANCE_MISSING")
                // Without an applied product instance there are no feature settings, and the
                // max-scans flag passed to toLicense is true.
                val license = licenseInfo.toLicense(
                    subscriptionLifecycle = subscriptionLifecycle,
                    isOwner = true,
                    featureSettingJsonObject = JsonObject(mapOf())
                )
                return Data.LicenseData(
                    changeSource = changeSource,
                    licenseInfo = licenseInfo,
                    license = license,
                    updateState = UpdateState.PRODUCT_INSTANCE_MISSING
                )
            }
            is ProductInstanceRepository.Data.NotApplied -> {
                LH.licenseRepositoryLogger.logDebug("getData: PRODUCT_INSTANCE_NOT_APPLIED")
                // Same result as the missing case apart from updateState: empty feature settings
                // and the max-scans flag set to true.
                val license = licenseInfo.toLicense(
                    subscriptionLifecycle = subscriptionLifecycle,
                    isOwner = true,
                    featureSettingJsonObject = JsonObject(mapOf())
                )
                return Data.LicenseData(
                    changeSource = changeSource,
                    licenseInfo = licenseInfo,
                    license = license,
                    updateState = UpdateState.PRODUCT_INSTANCE_NOT_APPLIED
                )
            }
            else -> {
                // Any product instance Data that is neither None nor NotApplied is treated as
                // Applied.
                val appliedData = productInstanceData as ProductInstanceRepository.Data.Applied
                val featureSettingJsonObject = appliedData.featureSettingJsonObject
                val productInstanceManifestId = appliedData.manifestId
                // The manifest ID comes from the license's subscription feature set and may be
                // null.
                val subscription = licenseInfo.run { subscription.featureSet }
                val licenseManifestId = subscription?.manifest
                LH.licenseRepositoryLogger.logDebug("getData: " +
                    "licenseManifestId=$licenseManifestId " +
                    "productInstanceManifestId=$productInstanceManifestId")
                // Example: license manifest "m1" against product instance "m2" gives
                // MANIFEST_ID_MISMATCH. Equal IDs, or a license without a manifest, give NONE.
                val updateState = when {
                    licenseManifestId == null -> UpdateState.NONE
                    licenseManifestId != productInstanceManifestId -> UpdateState.MANIFEST_ID_MISMATCH
                    else -> UpdateState.NONE
                }
                // The max-scans flag is true for MANIFEST_ID_MISMATCH and false for NONE, so only
                // a matching applied instance turns it off.
                val license = licenseInfo.toLicense(
                    subscriptionLifecycle = subscriptionLifecycle,
                    isOwner = updateState != UpdateState.NONE,
                    featureSettingJsonObject = featureSettingJsonObject,
                )
                return Data.LicenseData(
                    changeSource = changeSource,
                    licenseInfo = licenseInfo,
                    license = license,
                    updateState = updateState
                )
            }
        }
    }

    /**
     * Emits the first snapshot; init calls this before starting collectors so they begin from
     * stored state.
     */
    suspend fun initData() {
        dataFlow
            .emit(getData(changeSource = ChangeSource.INIT))
    }

    /**
     * Maps each snapshot to its externalReferenceId, which is null when no license is stored.
     * flatMapLatest then switches to the account-match flow for the newest ID, cancelling the one
     * for the previous ID.
     */
    fun licenseAndAccountMatchFlow(): Flow<Boolean> =
        readOnlyDataFlow
            .map { data -> (data as? Data.LicenseData)?.licenseInfo?.externalReferenceId }
            .flatMapLatest { _ ->
                val newData = readOnlyDataFlow.first() as? Data.LicenseData
                flow { emitLicenseAccountMatch(newData, this@LicenseRepository) }.map { true }
            }

    /**
     * Validates the signature, and external reference ID if provided, of the given JWS license
     * and if verified and valid, saves it as the current user license.
     * @return true if the license was saved; false otherwise.
     */
    suspend fun processLicense(jwsLicense: String, externalReferenceId: String? = null): Boolean {
        // Runs on the main dispatcher. It only saves the JWS and does not emit, so callers must
        // emit a fresh snapshot themselves.
        return withContext(dispatcherProvider.mainDispatcher) {
            // A failed verification returns false before anything is saved.
            val licenseInfo = verifyLicense(jwsLicense = jwsLicense)
                ?: return@withContext false
            // When an expected ID is given, such as the request ID from refreshLicense, a license
            // issued for a different reference is rejected and the stored license stays.
            if (externalReferenceId != null && externalReferenceId != licenseInfo.externalReferenceId) {
                LH.licenseRepositoryLogger.logError("processLicense: " +
                        "licenseInfo.externalReferenceId=${licenseInfo.externalReferenceId} " +
                        "externalReferenceId=$externalReferenceId")
                return@withContext false
            }
            LH.licenseRepositoryLogger.logDebug("processLicense: licenseInfo=$licenseInfo")
            securePreferences.saveLicenseJws(jws = jwsLicense)
            true
        }
    }

    /**
     * Applies the product instance only after the license is saved. It then emits a NEW_LICENSE
     * snapshot in either case, so a rejected license still produces an emission built from
     * whatever is stored.
     */
    suspend fun processLicenseAndProductInstance(
        jwsLicense: String,
        jwsProductInstance: String
    ): Boolean {
        val isSuccess = processLicense(jwsLicense = jwsLicense)
        if (isSuccess) {
            productInstanceRepository.applyProductInstance(jwsProductInstance = jwsProductInstance)
        }
        val changeSource = ChangeSource.NEW_LICENSE
        val data = getData(changeSource = changeSource)
        dataFlow.emit(data)
        return isSuccess
    }

    /**
     * Applies the given JWS product instance if a license is stored
     * and emits the reloaded data to [dataFlow].
     * @return true if a license is stored; false otherwise.
     */
    suspend fun applyProductInstance(jwsProductInstanceAsString: String): Boolean {
        // Only the presence of a stored JWS is checked here; it is not parsed or verified.
        securePreferences.getLicenseJws()
            ?: run {
                LH.licenseRepositoryLogger.logError("applyProductInstance: no license")
                return false
            }
        productInstanceRepository.applyProductInstance(
            jwsProductInstance = jwsProductInstanceAsString
        )
        val changeSource = ChangeSource.REFRESH_PRODUCT_INSTANCE
        dataFlow.emit(
            getData(changeSource = changeSource)
        )
        return true
    }

    /**
     * Emits a new snapshot only when the product instance repository reports at least one deleted
     * ETag. A failed result counts as zero, emits nothing and is returned unchanged to the caller.
     */
    suspend fun refreshAppConfig(): Result<Int> {
        val result = productInstanceRepository.refreshAppConfig()
        val eTagsDeletedCount = result.getOrNull() ?: 0
        val isRefresh = eTagsDeletedCount > 0
        if (isRefresh) {
            val changeSource = ChangeSource.REFRESH_APP_CONFIG
            dataFlow.emit(
                getData(changeSource = changeSource)
            )
        }
        return result
    }

    /**
     * Removes the license and product instance data for the current user
     * and emits to [dataFlow] as a [Data.None] data.
     */
    suspend fun clearData(changeSource: ChangeSource = ChangeSource.CLEAR_DATA) {
        LH.licenseRepositoryLogger.logDebug("clearData")
        // The license is removed before the product instance and before reloading, so the reload
        // finds no stored license and emits Data.None with the given changeSource.
        securePreferences.deleteLicenseJws()
        productInstanceRepository.clear()
        dataFlow.emit(
            getData(changeSource = changeSource)
        )
    }

    /**
     * Asks the license service for a fresh license and stores it only if it verifies and carries
     * this request's ID. Transport errors, 401, 429 and server errors return Failure and keep the
     * stored license. Other client errors clear all data and return Success.
     */
    suspend fun refreshLicense(traceIdPrefix: String): LicenseResult =
        withContext(dispatcherProvider.mainDispatcher) {
            // getData is used here only to read the stored license info; this snapshot is not
            // emitted.
            val licenseData = getData(changeSource = ChangeSource.REFRESH_LICENSE)
            val licenseInfo = (licenseData as? Data.LicenseData)?.licenseInfo
                ?: run {
                    val message = "no license"
                    LH.licenseRepositoryLogger.logError("refreshLicense: $message")
                    return@withContext LicenseResult.Failure(message = message)
                }
            LH.licenseRepositoryLogger.logDebug("refreshLicense: execute")
            val sersToken = Provider.loadLicenseState()?.toString().orEmpty()
            // An empty token fails with Auth before any network call.
            if (sersToken.isEmpty()) {
                val message = "no SERS token"
                LH.licenseRepositoryLogger.logError("refreshLicense: $message")
                return@withContext LicenseResult.Failure(
                    LicenseResult.Failure.Auth,
                    message
                )
            }
            // Request id, also expected as the external reference id of the refreshed license
            val requestId = Provider.createRequestId()
            // requestId is sent as targetedAppId and later passed to processLicense as the
            // expected externalReferenceId, which ties the returned license to this request.
            val licenseRefresh = getLicenseRefresh(
                externalReferenceId = requestId,
                licenseConsumerId = licenseInfo.issuedTo.licenseConsumerId
            )
            val licenseRefreshApi = Provider.createLicenseRefreshApi(
                host = staticProperties.licenseServiceHost
            )
            // Any exception from the call becomes Network(httpStatusCode = -1) carrying the exception
            // text.
            val apiResponse = runCatching {
                licenseRefreshApi.refreshLicense(
                    authorization = sersToken,
                    xNLOKUserAgent = staticProperties.userAgent,
                    xNLOKTRACEID = Provider.createTraceId(traceIdPrefix = traceIdPrefix),
                    xNLOKTENANTID = staticProperties.tenantId,
                    xNLOKCallbackToken = licenseInfo.getCallbackToken(),
                    xNLOKRoot = "YOUR_APP_ID",
                    authenticationRequest = licenseRefresh
                )
            }.getOrElse { exception ->
                // no status code or other data the client API has received from the server
                LH.licenseRepositoryLogger.logError("refreshLicense: $exception")
                return@withContext LicenseResult.Failure(
                    LicenseResult.Failure.Network(httpStatusCode = -1),
                    exception.toString()
                )
            }
            LH.licenseRepositoryLogger.logDebug("refreshLicense: $apiResponse")
            // Success, ClientError and ServerError are handled explicitly; any other response
            // becomes a Network failure with its status code and no message.
            when (apiResponse) {
                is Success -> {
                    val licenseDetails = apiResponse.data
                    val jwsLicense = licenseDetails?.license ?: return@withContext LicenseResult.Failure()
                    // Verification and the request-ID check both happen here. A failure leaves the
                    // previous license stored and returns a Failure with no details.
                    val isSuccess = processLicense(
                        jwsLicense = jwsLicense,
                        externalReferenceId = requestId
                    )
                    if (!isSuccess) {
                        return@withContext LicenseResult.Failure()
                    }
                    // Emitted only after the new JWS is saved, so collectors see the refreshed
                    // license.
                    dataFlow.emit(getData(changeSource = ChangeSource.REFRESH_LICENSE))
                    LicenseResult.Success
                }

                is ClientError -> {
                    // 401 and 429 keep the stored license and report a Network failure; codes such
                    // as 403 or 404 go to the else branch.
                    if (listOf(401, 429)
                            .contains(apiResponse.statusCode)
                    ) {
                        LicenseResult.Failure(
                            LicenseResult.Failure.Network(httpStatusCode = apiResponse.statusCode),
                            apiResponse.message
                        )
                    } else {
                        // other client errors remove the stored license
                        LH.licenseRepositoryLogger.logWarning("refreshLicense: clear license statusCode=${apiResponse.statusCode}")
                        // clearData emits Data.None tagged REFRESH_LICENSE, and the method still
                        // returns Success.
                        clearData(changeSource = ChangeSource.REFRESH_LICENSE)
                        LicenseResult.Success
                    }
                }

                is ServerError -> {
                    // Server errors keep the stored license and report their status code and
                    // message.
                    LicenseResult.Failure(
                        LicenseResult.Failure.Network(httpStatusCode = apiResponse.statusCode),
                        apiResponse.message
                    )
                }

                else -> {
                    LicenseResult.Failure(LicenseResult.Failure.Network(httpStatusCode = apiResponse.statusCode))
                }
            }
        }

    /**
     * Emits the License of every LicenseData snapshot and skips Data.None, so clearing data
     * produces no value here.
     */
    fun updateOxygenFlow(): Flow<License> {
        val filter = readOnlyDataFlow.filter { data -> data is Data.LicenseData }
        return filter.map { data -> (data as Data.LicenseData).license }
    }

    /**
     * Schedules a reload when the current license reports a positive nextStateChangeDelaySeconds.
     * A null delay (no license), zero or a negative value schedules nothing.
     */
    fun updateSharedDataFlow(): Flow<Unit> =
        readOnlyDataFlow
            .map { data -> (data as? Data.LicenseData)?.licenseInfo?.ttl?.remainingPeriod }
            .onEach { delaySeconds ->
                LH.licenseRepositoryLogger.logDebug("updateSharedData: delaySeconds=$delaySeconds")
                if (delaySeconds != null && delaySeconds > 0L) {
                    // Example: a delay of 3600 waits one hour, then emits a LOCAL_TIME snapshot.
                    // Because getData recomputes the lifecycle with Provider.now(), that snapshot
                    // may carry a new state and a new delay. It is emitted to dataFlow, which
                    // readOnlyDataFlow is built from, so it can schedule the next reload.
                    delay(delaySeconds.seconds)
                    dataFlow.emit(getData(changeSource = ChangeSource.LOCAL_TIME))
                }
            }
            .map { }

    /**
     * Builds the endpoint allocation on the main dispatcher; getLicenseRefresh calls it while
     * assembling the request body.
     */
    suspend fun getEndpointAllocation(): EndpointAllocation =
        withContext(dispatcherProvider.mainDispatcher) {
            createEndpointAllocation()
        }

    /**
     * Assembles the refresh request body from the static application properties, the location
     * tracking ID, the endpoint allocation and the license's consumer ID, which may be null.
     */
    private suspend fun getLicenseRefresh(
        externalReferenceId: String,
        licenseConsumerId: String?,
    ): LicenseRefresh {
        val application = buildApplication()
        val locationTracking = LocationTracking("", Provider.getCountry())
        val endpointAllocation = getEndpointAllocation()
        val target = LicenseRefreshTarget(endpoint = endpointAllocation)
        return LicenseRefresh(
            externalReferenceId = externalReferenceId,
            licenseConsumerId = licenseConsumerId.orEmpty(),
            location = locationTracking,
            target = target,
            application = application,
        )
    }

    /**
     * Verifies the JWS license and returns its [LicenseInfo], or null if the verification fails.
     */
    private fun verifyLicense(jwsLicense: String): LicenseInfo? {
        // Called by processLicense before any JWS is saved; a failed Result is logged and mapped
        // to null.
        val result = Provider
            .createJwsVerifier()
            .verifyCertPathLicenseInfo(jwsCompact = jwsLicense)
        result.exceptionOrNull()?.let { exception ->
            LH.licenseRepositoryLogger.logError("verifyLicense failed $exception")
        }
        return if (result.isFailure) null else result.getOrNull()
    }

    /**
     * Describes this installation to the license service; every value comes from staticProperties
     * except the platform name.
     */
    fun buildApplication(): Application =
        Application(
            applicationId = staticProperties.applicationId,
            media = SeatMedia(
                applicationMajorVersionId = staticProperties.applicationMajorVersionId,
                productLanguage = Provider.createPlatform().getLocaleLanguage(),
                skum = staticProperties.skum
            ),
            xlokSkuId = staticProperties.xlokSkuId
        )

    /**
     * Clears the HTTP cache on the first LicenseData and whenever the subscription changes;
     * Data.None values are filtered out first and never trigger it.
     */
    fun httpCacheCleanFlow(): Flow<Unit> =
        readOnlyDataFlow
            .filter { data -> data is Data.LicenseData }
            .distinctUntilChanged { oldData, newData ->
                val oldSubscription = (oldData as? Data.LicenseData)?.license?.subscription
                val newSubscription = (newData as? Data.LicenseData)?.license?.subscription

                oldSubscription != null && newSubscription != null &&
                    !newSubscription.isSubscriptionChanged(oldSubscription)
            }
            .onEach { Provider.createHttpCacheCleaner().clear() }
            .map { }

    /**
     * One coroutine emits the first snapshot and then launches each collector as a child, so all
     * of them run in coroutineScope and stop when it is cancelled.
     */
    fun init() {
        val objectString = "${this}.init"
        LH.licenseRepositoryLogger.logDebug(objectString)
        coroutineScope
            .launch {
                // Runs before any collector launches, so each collector's first value comes from
                // the INIT snapshot that dataFlow replays.
                initData()
                launch {
                    // Each collector runs in its own child coroutine because collect suspends for
                    // as long as the flow is active.
                    updateOxygenFlow().collect()
                }
                launch {
                    updateSharedDataFlow().collect()
                }
                launch {
                    httpCacheCleanFlow().collect()
                }
                launch {
                    licenseAndAccountMatchFlow().collect()
                }
                launch {
                    // Launched after initData as well, so background refresh starts only once the
                    // first snapshot has been emitted.
                    backgroundRefresh.startJob()
                }
            }
    }
}

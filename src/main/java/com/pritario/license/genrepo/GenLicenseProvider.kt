/*
 * Implements the license, store, web and partner provider interfaces on top of one license
 * repository, an XLS store API and a cloud-connect job handler. License state is read from the
 * repository's read-only data flow. Web view flows, store licenses and cloud refreshes go to a
 * CloudConnectJobHandler that is built anew on each call and given getLicenseForKey and
 * refreshAppConfig as callbacks. Store catalogs are built in two steps: XLS queryStore or
 * queryProduct returns store products, then the StoreClient prices them and products and prices
 * are zipped into catalog items. Collaborators are created lazily from Provider, and refresh
 * starts a single app-config refresh in the shared coroutine scope.
 */
package com.pritario.license.genrepo

import com.pritario.license.genclient.http.ClientError
import com.pritario.license.genclient.http.ServerError
import com.pritario.license.genclient.http.Success
import com.pritario.license.genclient.model.LicenseInfo
import com.pritario.license.genclient.model.PurchaseReceipt
import com.pritario.license.genclient.model.PurchaseReceiptList
import com.pritario.license.genclient.model.XlsAction
import com.pritario.license.genclient.model.XlsProduct
import com.pritario.license.genclient.model.XlsQuery
import com.pritario.license.genclient.model.XlsQueryWithReceipt
import com.pritario.license.genclient.model.XlsResponse
import com.pritario.license.genrepo.cloudconnect.CloudConnectJobHandler
import com.pritario.license.genrepo.data.LicenseRepository
import com.pritario.license.logger.LH
import com.pritario.license.provider.Callback
import com.pritario.license.provider.FreeLicenseProvider
import com.pritario.license.provider.LicenseAction
import com.pritario.license.provider.LicenseProvider
import com.pritario.license.provider.LicenseWebViewCallback
import com.pritario.license.provider.MigrateT8LicenseProvider
import com.pritario.license.provider.PsnLicenseProvider
import com.pritario.license.provider.StoreClient
import com.pritario.license.provider.StoreLicenseProvider
import com.pritario.license.provider.UpdateLicenseProvider
import com.pritario.license.provider.VpnSetupLicenseProvider
import com.pritario.license.provider.WebLicenseProvider
import com.pritario.license.provider.model.AuthPage
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogItem
import com.pritario.license.provider.model.StoreCatalogResult
import com.pritario.license.provider.model.StorePriceResult
import com.pritario.license.provider.model.StoreProduct
import com.pritario.license.provider.model.StoreProductResult
import com.pritario.license.provider.model.StorePurchase
import com.pritario.license.provider.model.StorePurchaseResult
import com.pritario.license.provider.model.StorePurchaseType
import com.pritario.license.provider.model.StoreReceipt
import com.pritario.license.provider.model.Subscription

import io.ktor.http.URLBuilder
import io.ktor.http.URLParserException
import io.ktor.http.takeFrom

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged

import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import java.util.Locale

/**
 * The injected scope runs the init job and the background purchase-catalog load. It is also handed
 * to the repository and to every job handler.
 */
class GenLicenseProvider(
    private val coroutineScope: CoroutineScope
) : LicenseProvider,
    UpdateLicenseProvider,
    MigrateT8LicenseProvider,
    StoreLicenseProvider,
    WebLicenseProvider,
    VpnSetupLicenseProvider,
    PsnLicenseProvider,
    FreeLicenseProvider {
    /**
     * Without an argument the scope comes from Provider.createCoroutineScope.
     */
    constructor() : this(Provider.createCoroutineScope())

    /**
     * Read by the XLS API factory, by every XLS request and by both support outputs. Kotlin's
     * default lazy mode creates it once on first access, even when several threads reach it
     * together.
     */
    private val staticProperties by lazy {
        createStaticProperties()
    }
    /**
     * Public so other code reads the same repository. Its first access creates it with this
     * provider's coroutine scope.
     */
    val licenseRepository: LicenseRepository by lazy {
        createLicenseRepository()
    }
    /**
     * Supplies the dispatcher that every XLS request switches to.
     */
    private val dispatcherProvider by lazy {
        createDispatcherProvider()
    }
    /**
     * Created on the first XLS request. Building it reads staticProperties for the host, so that
     * property is initialized by then at the latest.
     */
    private val xlsApi by lazy {
        createXlsApi()
    }
    /**
     * Holds the one background load of the purchase catalog. It is assigned only in
     * getStoreCatalog and never cleared, so the load starts at most once per instance.
     */
    private var storeCatalogJob: Deferred<Unit>? = null
    /**
     * A plain list, so the same callback can be registered twice and unregisterCallback removes
     * only its first occurrence. getStoreLicense scans this list for a web view callback.
     */
    internal val callbacks = ArrayList<Callback>()
    /**
     * Lazy, so the app-config refresh is launched only on first access. Every later read returns
     * the same Job.
     */
    val initJob: Job by lazy {
        startInitJob()
    }

    override fun unregisterCallback(callback: Callback): Boolean =
        callbacks.remove(callback)

    override fun registerCallback(callback: Callback): Boolean =
        callbacks.add(callback)

    /**
     * Emits the license of a LicenseData item and null for any other repository state.
     * distinctUntilChanged drops consecutive equal values, so an update that leaves the license
     * equal emits nothing.
     */
    override fun observeLicenses() =
        licenseRepository.readOnlyDataFlow
            .map { data ->
                (data as? LicenseRepository.Data.LicenseData)?.license
            }.distinctUntilChanged()

    /**
     * Delegates to getLicenseForSource with the source tag EXT.
     */
    override suspend fun getExternalLicense(): LicenseResult =
        getLicenseForSource("EXT")

    /**
     * first suspends until the web view flow emits its first result and then stops collecting.
     * getLicenseForKey is passed so the handler can refresh the license with a key.
     */
    override suspend fun checkSession(): LicenseResult =
        getCloudConnectJobHandler().launchWebViewFlow(LicenseAction.GET_PRODUCT_KEY_LICENSE, callbackQuery = ::getLicenseForKey).first()

    /**
     * This and the next three store operations go straight to the StoreClient without touching the
     * repository or XLS.
     */
    override suspend fun purchaseSubscription(
        client: StoreClient,
        sku: String,
        purchaseType: StorePurchaseType,
        oldProductId: String?
    ): StorePurchaseResult = client.purchase(sku, purchaseType, oldProductId)

    override suspend fun restorePurchases(client: StoreClient): StorePurchaseResult =
        client.queryPurchases()

    /**
     * Acknowledges one purchase with the store.
     */
    override suspend fun acknowledgePurchase(client: StoreClient, purchaseToken: String): StorePurchaseResult =
        client.acknowledgePurchase(purchaseToken)

    /**
     * Buys the products one after another; the first failure ends the run and is returned,
     * otherwise all purchases are returned together.
     */
    override suspend fun purchaseProducts(
        client: StoreClient,
        products: List<String>,
        purchaseType: StorePurchaseType
    ): StorePurchaseResult {
        val purchases = ArrayList<StorePurchase>()
        for (productId in products) {
            when (val result = client.purchase(productId, purchaseType, null)) {
                is StorePurchaseResult.Failure -> return result
                is StorePurchaseResult.Success -> purchases += result.storePurchases
            }
        }
        return StorePurchaseResult.Success(purchases)
    }

    override suspend fun fetchCatalog(client: StoreClient) =
        client.requestInAppMessage()

    override suspend fun getStorePrices(
        client: StoreClient,
        productIds: List<String>,
        purchaseType: StorePurchaseType
    ): StorePriceResult = client.queryProducts(productIds, purchaseType)

    /**
     * Builds the store catalog for the given [StoreCatalogAction].
     * The purchase catalog is first loaded once in the background and awaited before it is queried.
     */
    override suspend fun executeCatalogAction(
        client: StoreClient,
        action: StoreCatalogAction
    ): StoreCatalogResult =
        when (action) {
            is StoreCatalogAction.Purchase -> {
                // Only the first Purchase request launches the load in coroutineScope. Later
                // requests find the Deferred already set.
                if (storeCatalogJob == null) {
                    storeCatalogJob = coroutineScope.async {
                        getPurchaseCatalog(client)
                    }
                }
                // Every Purchase request waits for the background load to finish, then queries the
                // catalog again and returns that second result. The Deferred is typed Unit, so the
                // background call's own result is not kept.
                storeCatalogJob?.await()
                getPurchaseCatalog(client)
            }

            is StoreCatalogAction.Renew -> getRenewCatalog(client)
            is StoreCatalogAction.Upsell -> getUpsellCatalog(client)
            is StoreCatalogAction.CrossSell -> getCrossSellCatalog(client)
            is StoreCatalogAction.CrossGrade -> {
                // Cross-grade catalogs are not supported
                StoreCatalogResult.Failure(
                    LicenseResult.Failure(
                        message = "unsupported"
                    )
                )
            }

            is StoreCatalogAction.Restore -> getRestoreCatalog(client)
        }

    /**
     * Returns the catalog of all products available for purchase.
     */
    private suspend fun getPurchaseCatalog(client: StoreClient): StoreCatalogResult =
        when (val result =
            getStoreProduct(
                action = XlsAction.PURCHASE
            )
        ) {
            is StoreProductResult.Failure -> StoreCatalogResult.Failure(result.error)
            is StoreProductResult.Success -> getStoreCatalog(client, result.storeProducts)
        }

    /**
     * Returns the renewal catalog for the PSN of the current subscription.
     */
    private suspend fun getRenewCatalog(client: StoreClient): StoreCatalogResult {
        // A missing license, subscription or PSN ends the request with a no license failure before
        // any XLS call is made.
        val psn = getLicenseInfo()?.subscription?.psn
            ?: return StoreCatalogResult.Failure(
                LicenseResult.Failure(
                    message = "no license"
                )
            )

        // RENEW with the PSN asks XLS for renewal products. A failure keeps the XLS error, and a
        // success is priced by the store client.
        return when (val result =
            getStoreProduct(
                action = XlsAction.RENEW,
                psn = psn
            )
        ) {
            is StoreProductResult.Failure -> StoreCatalogResult.Failure(result.error)
            is StoreProductResult.Success -> getStoreCatalog(client, result.storeProducts)
        }
    }

    /**
     * Returns the upgrade catalog for the PSN of the current subscription.
     */
    private suspend fun getUpsellCatalog(client: StoreClient): StoreCatalogResult {
        // Same PSN requirement as the renewal catalog.
        val psn = getLicenseInfo()?.subscription?.psn
            ?: return StoreCatalogResult.Failure(
                LicenseResult.Failure(
                    message = "no license"
                )
            )

        // Only the action differs from the renewal path.
        return when (val result =
            getStoreProduct(
                action = XlsAction.UPGRADE,
                psn = psn
            )
        ) {
            is StoreProductResult.Failure -> StoreCatalogResult.Failure(result.error)
            is StoreProductResult.Success -> getStoreCatalog(client, result.storeProducts)
        }
    }

    /**
     * Returns the cross-sell catalog for the PSN of the current subscription.
     */
    private suspend fun getCrossSellCatalog(client: StoreClient): StoreCatalogResult {
        // Same PSN requirement and flow as the renewal catalog, using the CROSSSELL action.
        val psn = getLicenseInfo()?.subscription?.psn
            ?: return StoreCatalogResult.Failure(
                LicenseResult.Failure(
                    message = "no license"
                )
            )

        return when (val result =
            getStoreProduct(
                action = XlsAction.CROSSSELL,
                psn = psn
            )
        ) {
            is StoreProductResult.Failure -> StoreCatalogResult.Failure(result.error)
            is StoreProductResult.Success -> getStoreCatalog(client, result.storeProducts)
        }
    }

    /**
     * Queries the store purchases and builds the restore catalog from them.
     */
    private suspend fun getRestoreCatalog(client: StoreClient): StoreCatalogResult =
        when (val result = client.queryPurchases()) {
            is StorePurchaseResult.Failure -> StoreCatalogResult.Failure(result.error)
            is StorePurchaseResult.Success -> {
                // Hands the purchases to the overload that sends their receipts to XLS.
                getRestoreCatalog(client, result.storePurchases)
            }
        }

    /**
     * Fetches a single product by SKU through queryProduct and wraps it in a one-item list. Its
     * response mapping matches getStoreProduct.
     */
    private suspend fun getStoreProductByProductId(
        productId: String
    ): StoreProductResult {
        // runCatching turns any exception from the dispatcher switch or the request into a
        // failure, which the else branch below handles.
        val result = kotlin.runCatching {
            withContext(dispatcherProvider.mainDispatcher) {
                // deviceGuid is a fresh Provider.generateUuid value on every request, and the
                // country comes from Provider.getCountry.
                xlsApi.queryProduct(
                    userAgent = staticProperties.userAgent,
                    tenantId = staticProperties.tenantId,
                    traceId = Provider.generateUuid(),
                    applicationId = staticProperties.applicationId,
                    productId = productId,
                    isoCountry = Provider.getCountry()
                )
            }
        }
        // Mapping: Success becomes products. ClientError and ServerError become
        // Network(statusCode) with the response message. Any other response becomes
        // Network(statusCode) without a message. A thrown exception becomes Network(-1) with the
        // exception text.
        return when (val error = result.exceptionOrNull()) {
            // getOrThrow does not throw here, because this branch runs only when there is no
            // exception.
            null -> when (val response = result.getOrThrow()) {
                is Success<*> -> {
                    LH.licenseProviderLogger.logDebug("getStoreProduct: status=${response.statusCode}")
                    StoreProductResult.Success(
                        listOfNotNull(
                            (response.data as? XlsProduct)?.toStoreProduct()
                        )
                    )
                }

                is ClientError<*> -> StoreProductResult.Failure(
                    LicenseResult.Failure(
                        LicenseResult.Failure.Network(response.statusCode),
                        response.message
                    )
                )

                is ServerError<*> -> StoreProductResult.Failure(
                    LicenseResult.Failure(
                        LicenseResult.Failure.Network(response.statusCode),
                        response.message
                    )
                )

                else -> StoreProductResult.Failure(
                    LicenseResult.Failure(
                        LicenseResult.Failure.Network(response.statusCode)
                    )
                )
            }

            else -> {
                // Network(-1) marks a failure that has no HTTP status because the call threw
                // instead of returning a response.
                LH.licenseProviderLogger.logWarning("getStoreProduct: $error")
                StoreProductResult.Failure(
                    LicenseResult.Failure(
                        LicenseResult.Failure.Network(-1),
                        error.toString()
                    )
                )
            }
        }
    }

    /**
     * Shared XLS store query for every catalog action. PURCHASE is sent without a PSN; RENEW,
     * UPGRADE and CROSSSELL are sent with the PSN; the restore path sends receipts. Arguments left
     * out are forwarded as null.
     */
    private suspend fun getStoreProduct(
        action: XlsAction,
        psn: String? = null,
        plan: String? = null,
        receipts: PurchaseReceiptList? = null
    ): StoreProductResult {
        val result = kotlin.runCatching {
            withContext(dispatcherProvider.mainDispatcher) {
                if (receipts != null) {
                    xlsApi.queryProducts(
                        userAgent = staticProperties.userAgent,
                        tenantId = staticProperties.tenantId,
                        traceId = Provider.generateUuid(),
                        receipt = XlsQueryWithReceipt(staticProperties.applicationId, action, Provider.getCountry(), receipts)
                    )
                } else {
                    xlsApi.queryProducts(
                        userAgent = staticProperties.userAgent,
                        tenantId = staticProperties.tenantId,
                        traceId = Provider.generateUuid(),
                        query = XlsQuery(staticProperties.applicationId, action, Provider.getCountry(), psn, plan)
                    )
                }
            }
        }
        // Same response mapping as getStoreProductByProductId, except that Success may yield
        // several products through toStoreProducts.
        return when (val error = result.exceptionOrNull()) {
            null -> when (val response = result.getOrThrow()) {
                is Success<*> -> {
                    LH.licenseProviderLogger.logDebug("getStoreProduct: $action status=${response.statusCode}")
                    StoreProductResult.Success(
                        (response.data as? XlsResponse)?.toStoreProducts().orEmpty()
                    )
                }

                is ClientError<*> -> StoreProductResult.Failure(
                    LicenseResult.Failure(
                        LicenseResult.Failure.Network(response.statusCode),
                        response.message
                    )
                )

                is ServerError<*> -> StoreProductResult.Failure(
                    LicenseResult.Failure(
                        LicenseResult.Failure.Network(response.statusCode),
                        response.message
                    )
                )

                else -> StoreProductResult.Failure(
                    LicenseResult.Failure(
                        LicenseResult.Failure.Network(response.statusCode)
                    )
                )
            }

            else -> {
                LH.licenseProviderLogger.logWarning("getStoreProduct: $error")
                StoreProductResult.Failure(
                    LicenseResult.Failure(
                        LicenseResult.Failure.Network(-1),
                        error.toString()
                    )
                )
            }
        }
    }

    /**
     * Turns store purchases into a restore catalog by sending their receipts to XLS and keeping
     * products that report an active order.
     */
    private suspend fun getRestoreCatalog(
        client: StoreClient,
        storePurchases: List<StorePurchase>
    ): StoreCatalogResult {
        // No purchases means there is nothing to restore, so an empty successful catalog is
        // returned without an XLS call.
        if (storePurchases.isEmpty()) {
            return StoreCatalogResult.Success(storeCatalogItems = emptyList())
        }

        // Each purchase contributes its original JSON and its signature as one PurchaseReceipt, in
        // purchase order.
        val receipts =
            PurchaseReceiptList(storePurchases.map { PurchaseReceipt(it.originalJson, it.signature) })
        // Receipts go out with the PURCHASE action. The hasActiveOrder flag on each returned
        // product then decides what is restored, and a null flag counts as inactive.
        return when (val result = getStoreProduct(XlsAction.PURCHASE, receipts = receipts)) {
            is StoreProductResult.Failure -> StoreCatalogResult.Failure(result.error)
            is StoreProductResult.Success -> {
                // Only products with an active order can be restored
                val restoredProducts = result.storeProducts
                    .filter { storeProduct -> storeProduct.hasActiveOrder == true }
                    .sortedByDescending { storeProduct ->
                        storePurchases.indexOfFirst { storePurchase ->
                            storePurchase.productIds.contains(storeProduct.productId)
                        }
                    }

                // restoredProducts are sorted by the index of the first purchase that lists their
                // productId, highest first. With purchases [A, B] the products come out B then A.
                // A product that matches no purchase gets index -1 and sorts last.
                getStoreCatalog(client, restoredProducts)
            }
        }
    }

    /**
     * Pairs the given store products with their store prices.
     */
    private suspend fun getStoreCatalog(
        client: StoreClient,
        storeProducts: List<StoreProduct>
    ): StoreCatalogResult {
        // An empty list returns an empty success without calling the store client, which also
        // keeps storeProducts[0] below in range.
        if (storeProducts.isEmpty()) {
            return StoreCatalogResult.Success(storeCatalogItems = emptyList())
        }

        // All product ids are priced in one query. The first product's purchaseType is used for
        // the whole list.
        return when (val result =
            client.queryProducts(
                storeProducts.map { it.productId },
                storeProducts[0].purchaseType
            )
        ) {
            is StorePriceResult.Failure -> StoreCatalogResult.Failure(result.error)
            is StorePriceResult.Success -> {
                // zip pairs items by position and stops at the shorter list. With three products
                // and two prices, only the first two become catalog items, and prices must come
                // back in the order the ids were sent.
                val zipped = storeProducts.zip(result.storePrices)
                StoreCatalogResult.Success(
                    storeCatalogItems = zipped.map { (product, price) ->
                        StoreCatalogItem {
                            setStoreProduct(product)
                            setStorePrice(price)
                        }
                    }
                )
            }
        }
    }

    /**
     * Used as the callbackQuery of every web view flow and handed to each job handler. It
     * refreshes the repository license with the given key.
     */
    override suspend fun getLicenseForKey(productKey: String): LicenseResult =
        licenseRepository.refreshLicense(productKey)

    /**
     * Reports success as soon as the repository's clear call returns. An exception from that call
     * propagates to the caller.
     */
    override suspend fun clearLicense(): LicenseResult.Success {
        licenseRepository.clearData()
        return LicenseResult.Success
    }

    /**
     * Run by the init job and handed to every job handler.
     */
    suspend fun refreshAppConfig() = licenseRepository.refreshAppConfig()

    /**
     * Takes only the current value of the data flow and returns its toString, whatever Data
     * subtype it is.
     */
    override suspend fun dumpLicense(): String = licenseRepository.readOnlyDataFlow
        .first()
        .toString()

    /**
     * Reads one snapshot of the data flow. Every license-derived field below is null when that
     * snapshot holds no LicenseData.
     */
    override suspend fun dumpLicenseForSupport(): String {
        val data = licenseRepository.readOnlyDataFlow.first() as? LicenseRepository.Data.LicenseData
        val license = data?.license
        val licenseInfo = data?.licenseInfo
        // skup, psn, state and the flags come from the license's subscription, while manifestId
        // comes from the subscription in licenseInfo.
        val subscription = data?.license?.subscription
        val platform =
            Provider.createPlatform()

        return Json.encodeToString(
            buildJsonObject {
                put("country", Provider.getCountry())
                put("deviceBuild", platform.getFingerprint())
                put("userAgent", staticProperties.userAgent)
                put("skum", staticProperties.skum)
                put("skup", subscription?.productSku)
                put("endpointId", license?.endpointId)
                put("manifestId", licenseInfo?.subscription?.featureSet?.manifest)
                put("psn", subscription?.psn)
                // Calling toString on a missing state yields the text null, not a JSON null.
                put("licenseState", subscription?.lifecycle?.state.toString())
                put("remainingDays", subscription?.lifecycle?.daysUntilEnd())
                put("isFreemium", subscription?.licenseType == Subscription.LicenseType.FREEMIUM)
                // isPremium is the plain negation of the freemium check. A PROVISIONAL license
                // therefore reports both isPremium and isProvisionalLicense as true.
                put("isPremium", subscription?.licenseType != Subscription.LicenseType.FREEMIUM)
                put("isTrial", subscription?.trial)
                put("isProvisionalLicense", subscription?.licenseType == Subscription.LicenseType.PROVISIONAL)
                put("isAutoRenew", subscription?.autoRenew)
            }
        )
    }

    /**
     * Only the presence of LicenseInfo in the repository decides which flow runs.
     */
    override suspend fun createAccount(): LicenseResult {
        val info = getLicenseInfo()
        return if (info != null) {
            // Every optional flow argument is passed explicitly as null.
            getCloudConnectJobHandler().launchWebViewFlow(
                licenseAction = LicenseAction.REGISTER_LICENSE,
                authPage = null,
                licenseKey = null,
                receipt = null,
                packageName = null,
                callbackQuery = ::getLicenseForKey
            ).first()
        } else {
            // Without a license, open the auth page with login and register enabled
            return submitAuthPage(
                AuthPage {
                    startSignIn = true
                    signUp = true
                }
            )
        }
    }

    override suspend fun openLoginPage(): LicenseResult =
        getCloudConnectJobHandler().launchWebViewFlow(LicenseAction.GET_PARTNER_CODE_LICENSE, callbackQuery = ::getLicenseForKey).first()

    /**
     * Same web view pattern as the other flows: the first result is returned and getLicenseForKey
     * serves as the callback.
     */
    override suspend fun resetAccount(): LicenseResult =
        getCloudConnectJobHandler().launchWebViewFlow(LicenseAction.REACTIVATE_PARTNER_LICENSE, callbackQuery = ::getLicenseForKey).first()

    /**
     * Uses the web view flow when a web view callback provides a web view, otherwise fetches the
     * store license directly.
     */
    override suspend fun validateReceipt(receipt: StoreReceipt, receiptPath: String?): LicenseResult {
        // The handler is built before the callback check, so both branches use the same instance.
        val handler = getCloudConnectJobHandler()
        // Only the first registered LicenseWebViewCallback is considered. Later ones are ignored
        // even if they could supply a web view.
        val webViewCallback =
            callbacks.firstOrNull { it is LicenseWebViewCallback } as? LicenseWebViewCallback
        // The web view flow runs only when that callback returns a non-null web view. Having no
        // such callback, or getting a null web view, leads to the direct store license call.
        return if (webViewCallback?.getLicenseWebView() != null) {
            // receiptPath is passed to the flow as its packageName argument.
            handler.launchWebViewFlow(
                LicenseAction.GET_STORE_LICENSE,
                receipt = receipt,
                packageName = receiptPath,
                callbackQuery = ::getLicenseForKey
            ).first()
        } else {
            handler.getStoreLicense(
                receipt,
                receiptPath
            )
        }
    }

    override suspend fun openUrl(licenseKey: String): LicenseResult =
        getCloudConnectJobHandler().launchWebViewFlow(LicenseAction.GET_CC_KEY_LICENSE, licenseKey = licenseKey, callbackQuery = ::getLicenseForKey).first()

    override suspend fun update(): LicenseResult = getCloudConnectJobHandler().refreshCloudLicense()

    /**
     * Applies the same pricing step as the catalog actions to a single product fetched by id.
     */
    override suspend fun refreshStoreLicense(client: StoreClient, productId: String): StoreCatalogResult =
        when (val result = getStoreProductByProductId(productId)) {
            is StoreProductResult.Failure -> StoreCatalogResult.Failure(result.error)
            is StoreProductResult.Success -> getStoreCatalog(client, result.storeProducts)
        }

    /**
     * Builds a catalog from an XLS response supplied as JSON text, without querying XLS.
     */
    override suspend fun getStoreCatalog(client: StoreClient, remoteConfig: String): StoreCatalogResult {
        // An empty product list is thrown as SerializationException, so it fails the same way as
        // malformed JSON.
        val result = kotlin.runCatching {
            Json.decodeFromString<XlsResponse>(remoteConfig)
                .toStoreProducts()
                .takeIf { it.isNotEmpty() }
                ?: throw SerializationException()
        }

        return when (val error = result.exceptionOrNull()) {
            null -> getStoreCatalog(client, result.getOrThrow())
            else -> {
                // The warning includes the raw remote config text and the exception.
                LH.licenseProviderLogger.logWarning("getStoreCatalog: remoteConfig=$remoteConfig $error")
                StoreCatalogResult.Failure(
                    LicenseResult.Failure(
                        message = "parse error in remote config store catalog $error"
                    )
                )
            }
        }
    }

    /**
     * Opens the login web view flow for the given auth page.
     */
    override suspend fun submitAuthPage(page: AuthPage?): LicenseResult =
        getCloudConnectJobHandler().launchWebViewFlow(LicenseAction.LOGIN, page, callbackQuery = ::getLicenseForKey).first()

    override suspend fun logout(): LicenseResult =
        getCloudConnectJobHandler().launchWebViewFlow(LicenseAction.GET_REGISTERED_LICENSE, callbackQuery = ::getLicenseForKey).first()

    override fun getManageSubscriptionUrl(storeClient: StoreClient, sku: String?): String =
        storeClient.buildSubscriptionsUrl(sku)

    /**
     * Adds license and platform query parameters to site director support links; other links are
     * returned unchanged.
     */
    override suspend fun getSupportUrl(url: String): String {
        // A URL the ktor parser rejects counts as not matching and is returned unchanged. The host
        // check is case-sensitive.
        val isSiteDirector = try {
            URLBuilder().takeFrom(url).host.contains("sitedirector")
        } catch (e: URLParserException) {
            false
        }
        if (!isSiteDirector) {
            return url
        }
        // Subscription fields here come from licenseInfo, whereas dumpLicenseForSupport reads most
        // of them from the license.
        val data = licenseRepository.readOnlyDataFlow.first() as? LicenseRepository.Data.LicenseData
        val subscription = data?.licenseInfo?.subscription
        val platform = Provider.createPlatform()
        return StringBuilder(url.replace("legacy-vendor.example", "vendor.example"))
            .append("?ssdcat=").append(staticProperties.supportCategory)
            .append("&spskum=").append(staticProperties.skum)
            .append("&spskup=").append(subscription?.skup)
            .append("&psn=").append(subscription?.psn)
            .append("&plid=").append(subscription?.productLineId)
            .append("&plgid=").append(subscription?.productLineGroupId)
            .append("&partnerid=").append(subscription?.partnerDetails?.partnerId)
            .append("&partunitid=").append(subscription?.partnerDetails?.partnerUnitId)
            .append("&plang=").append(platform.getLocaleLanguage())
            .append("&displang=").append(platform.getLocaleLanguage())
            .append("&displocale=").append(platform.getLocaleCountry())
            .append("&os=").append(platform.getPlatformName().lowercase(Locale.ROOT))
            .append("&oslang=").append(platform.getDefaultLanguage())
            .append("&oslocale=").append(platform.getDefaultCountry())
            .toString()
    }

    /**
     * Each call goes through a newly built job handler.
     */
    suspend fun getLicenseForSource(source: String): LicenseResult =
        getCloudConnectJobHandler().getLicenseForSource(source)

    /**
     * Only the first call launches refreshAppConfig. Later calls just log, because initJob is
     * already initialized, even after that job has finished.
     */
    override fun refresh() {
        LH.licenseProviderLogger.logDebug("$this.init")
        // Reading the property is enough to run its lazy initializer.
        initJob
    }

    override suspend fun openWallet(): LicenseResult =
        getCloudConnectJobHandler().launchWebViewFlow(LicenseAction.ADD_DEVICE, callbackQuery = ::getLicenseForKey).first()

    /**
     * Returns null when the current data is another Data subtype.
     */
    private suspend fun getLicenseData(): LicenseRepository.Data.LicenseData? =
        licenseRepository.readOnlyDataFlow.first() as? LicenseRepository.Data.LicenseData

    /**
     * Used by the renew, upsell and cross-sell catalogs and by registerLicense.
     */
    private suspend fun getLicenseInfo(): LicenseInfo? = getLicenseData()?.licenseInfo

    private fun createDispatcherProvider() =
        Provider.createDispatcherProvider()

    private fun createLicenseRepository() =
        Provider.createLicenseRepository(
            coroutineScope
        )

    private fun createStaticProperties() =
        Provider.getStaticProperties()

    /**
     * Reading staticProperties here initializes it if no earlier access has done so.
     */
    private fun createXlsApi() =
        Provider.createXlsApi(
            host = staticProperties.xlsHost,
            endpointId = Provider.getAppVersion()
        )

    /**
     * The launched coroutine is not awaited here; its Job becomes initJob.
     */
    private fun startInitJob() =
        coroutineScope.launch {
            // The repository starts here (first snapshot, its collectors and background refresh);
            // nothing else starts it.
            initLicenseRepository(this@GenLicenseProvider)
            refreshAppConfig()
        }

    /**
     * A new handler is created on every call, so no handler instance is reused. Each one gets the
     * shared scope plus getLicenseForKey and refreshAppConfig.
     */
    private fun getCloudConnectJobHandler() =
        CloudConnectJobHandler(
            coroutineScope,
            ::getLicenseForKey,
            ::refreshAppConfig
        )
}

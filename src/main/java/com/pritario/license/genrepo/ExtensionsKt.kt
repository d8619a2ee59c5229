/*
 * Converts license records from the license service into provider models (subscription lifecycle,
 * license, store products, legal documents), and builds the flows that schedule license,
 * app-config and spoc-driven refreshes. toSubscriptionLifecycle must run first, because its result
 * is passed into toLicense along with the owner flag and feature settings. The private helpers
 * pick the inactive code, billing provider, license type and seat counts. The zip helpers form a
 * second path for app config: verifyAllZipFiles checks each archive's signed comment against a
 * SHA-256 of the archive, and readAllZipFiles decodes every entry into a JsonObject. Both zip
 * helpers log failures and return false or null instead of throwing.
 */
package com.pritario.license.genrepo

import com.pritario.license.genclient.model.AutoBilling
import com.pritario.license.genclient.model.LicenseInfo
import com.pritario.license.genclient.model.LicenseState
import com.pritario.license.genclient.model.LicenseSubState
import com.pritario.license.genclient.model.LicenseType
import com.pritario.license.genclient.model.ProductInstance
import com.pritario.license.genclient.model.RecurringDurationType
import com.pritario.license.genclient.model.XlsProduct
import com.pritario.license.genclient.model.XlsResponse
import com.pritario.license.genrepo.data.LicenseRepository
import com.pritario.license.logger.LH
import com.pritario.license.provider.model.InactiveSubscriptionState
import com.pritario.license.provider.model.LegalDocument
import com.pritario.license.provider.model.License
import com.pritario.license.provider.model.RequiredProfile
import com.pritario.license.provider.model.StoreProduct
import com.pritario.license.provider.model.StorePurchaseType
import com.pritario.license.provider.model.Subscription
import com.pritario.license.provider.model.SubscriptionLifecycle
import com.pritario.license.provider.model.SubscriptionState
import com.pritario.license.provider.model.storeProduct
import com.pritario.license.provider.model.AuthPage
import com.pritario.license.provider.model.buildActiveSubscription
import com.pritario.license.provider.model.buildFeatureSetting
import com.pritario.license.provider.model.buildInactiveSubscription
import com.pritario.license.provider.model.buildLegalDocument
import com.pritario.license.provider.model.buildLicense
import com.pritario.license.provider.model.buildSubscription
import com.pritario.license.provider.model.buildSubscriptionLifecycle

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

import okio.ByteString.Companion.toByteString
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.buffer
import okio.openZip

import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds

/**
 * Converts a [LicenseInfo] object to a [SubscriptionLifecycle] object.
 *
 * This function determines the overall lifecycle state of the subscription based on the
 * provided [LicenseInfo] and the current time.
 *
 * The logic for determining the state is as follows:
 * - If `licenseInfo.state` and `licenseInfo.subState` are both `ENABLED`:
 *   - If the subscription has expired at [now], the state is `Inactive` with a code of `Expired`.
 *   - Otherwise, the state is `Active`.
 * - If `licenseInfo.state` is `DISABLED` and `licenseInfo.subState` is `SUBSCRIPTION_EXPIRED`,
 *   the state is `Inactive` with a code of `Expired`.
 * - If `licenseInfo.state` is `DISABLED` and `licenseInfo.subState` is `LICENSE_CONSUMER_DISABLED`,
 *   the state is `Inactive` with a code of `Disabled.SEAT`.
 * - For all other cases, the state is `Inactive`, and the code is determined from the
 *   `licenseInfo.subscription.status` field.
 *
 * @receiver The [LicenseInfo] object to convert.
 * @param now The current [Instant]. This is used to check if the subscription has expired.
 *            Defaults to the current time.
 * @return The corresponding [SubscriptionLifecycle] object.
 */
internal fun LicenseInfo.toSubscriptionLifecycle(
    now: Instant = Provider.now(),
): SubscriptionLifecycle {
    // Branch order matters: ENABLED/ENABLED is tested first, and it still yields Expired when
    // hasExpired(now) holds, so a license the service reports as enabled is treated as expired
    // once its end has passed at now.
    val state = if (this.state == LicenseState.ENABLED && subState == LicenseSubState.ENABLED) {
        if (subscription.isExpired(now)) {
            inactiveExpired()
        } else {
            activeSubscription(now)
        }
    } else if (this.state == LicenseState.DISABLED && subState == LicenseSubState.SUBSCRIPTION_EXPIRED) {
        inactiveExpired()
    } else if (this.state == LicenseState.DISABLED && subState == LicenseSubState.LICENSE_CONSUMER_DISABLED) {
        inactiveSeatLimitExceeded()
    } else {
        // Any other combination, for example ENABLED with a sub-state other than ENABLED, is
        // resolved from the subscription status string.
        inactiveDefault()
    }
    // The times are copied unchanged from the record, whatever state was chosen above.
    return buildSubscriptionLifecycle {
        this.state = state
        issuedTime = this@toSubscriptionLifecycle.issuedTime
        startTime = this@toSubscriptionLifecycle.subscription.startTime
        endTime = this@toSubscriptionLifecycle.subscription.endTime
        endTimeWithGrace = this@toSubscriptionLifecycle.subscription.endTimeWithGrace
    }
}

/**
 * Converts a [LicenseInfo] object and a [SubscriptionLifecycle] object to a [License] object.
 *
 * This function populates a [License] object with information from the provided arguments.
 *
 * @receiver The [LicenseInfo] object containing the raw license data.
 * @param subscriptionLifecycle The [SubscriptionLifecycle] object that defines the current
 *        state of the subscription.
 * @param isOwner Stored as the owner flag of the license.
 * @param featureSettingJsonObject A [JsonObject] stored as the settings JSON of the feature setting.
 * @return A fully populated [License] object.
 */
internal fun LicenseInfo.toLicense(
    subscriptionLifecycle: SubscriptionLifecycle,
    isOwner: Boolean,
    featureSettingJsonObject: JsonObject,
): License =
    buildLicense {
        userId = issuedTo.licenseConsumerId
        owner = isOwner
        // Both attribute flags are simple membership checks on licenseAttributes, so a missing
        // attribute means false.
        hideSubWarnings = licenseAttributes.contains(LicenseInfo.LicenseAttributes.HIDE_SUB_WARNINGS)
        // A missing name or email becomes an empty string, while the partner fields below stay
        // null when partnerDetails is absent.
        name = issuedTo.name.orEmpty()
        email = issuedTo.email.orEmpty()
        subscription =
            buildSubscription {
                lifecycle = subscriptionLifecycle
                licenseType = this@toLicense.subscription.licenseType.toSubscriptionLicenseType()
                userAccountId = this@toLicense.userAccountId
                userAccountOwner = this@toLicense.isOwner
                psn = this@toLicense.subscription.psn
                productSku = this@toLicense.subscription.skup
                productId = this@toLicense.subscription.productId
                productName = this@toLicense.subscription.productDisplayName.orEmpty()
                productFamilyId = this@toLicense.subscription.productFamilyId
                partnerId = this@toLicense.subscription.partnerDetails?.partnerId
                partnerUnitId = this@toLicense.subscription.partnerDetails?.partnerUnitId
                partnerName = this@toLicense.subscription.partnerDetails?.partnerName
                partnerUnitName = this@toLicense.subscription.partnerDetails?.partnerUnitName
                trial = this@toLicense.subscription.isTrial
                // Limit and used count both come from the first meter of type SEAT, so they
                // describe the same meter or are both null.
                seatLimit = getSeatMeterQuantity()
                seatUsed = getSeatMeterIncrement()
                // Only an explicit true counts; a missing autoBilling block gives false.
                autoRenew = this@toLicense.subscription.autoBilling?.autoRenew == true
                hasAutoRenewBillingFailure = licenseAttributes.contains(LicenseInfo.LicenseAttributes.CC_AUTH_FAIL)
                billingProvider = getBillingProvider()
                // storeProductId is read from properties, while walletKey and containerId are read
                // from attributes; in each case the first entry with a matching key wins and an
                // absent key gives null.
                storeProductId =
                    this@toLicense.subscription.subscriptionAliases.firstOrNull { it.key == "IAP_PRODUCT_ID" }?.value
                featureSetting =
                    buildFeatureSetting {
                        this.featureSetId = this@toLicense.subscription.featureSet?.featureSetId
                        // The settings object is stored as its serialized JSON string, not as a
                        // structure.
                        this.settingsJson = featureSettingJsonObject.toString()
                    }
                walletKey = this@toLicense.subscription.subscriptionAttributes.firstOrNull { it.key == "WALLET_KEY" }?.value
                containerId = this@toLicense.subscription.subscriptionAttributes.firstOrNull { it.key == "CONTAINER_ID" }?.value
                // For example, QUARTERLY gives "P3M", and a null duration type leaves the period
                // null.
                subscriptionPeriodIso8601 = this@toLicense.subscription.recurringDurationType.toIsoDuration()
            }
    }

/**
 * Shared by the explicit DISABLED/SUBSCRIPTION_EXPIRED case and by the enabled-but-past-end case,
 * so both report the same code.
 */
private fun LicenseInfo.inactiveExpired(): SubscriptionState =
    buildInactiveSubscription {
        this.code = InactiveSubscriptionState.Expired.EXPIRED
    }

/**
 * Uses the same now that the expiry check used, so the day count and the active/expired choice
 * agree.
 */
private fun LicenseInfo.activeSubscription(now: Instant): SubscriptionState =
    buildActiveSubscription {
        this.daysUntilEnd = subscription.daysUntilEnd(now)
    }

/**
 * Returns the license refresh delay [Flow] for license changes.
 *
 * Every change is mapped to its change source and a delay; a change from
 * [LicenseRepository.ChangeSource.INIT] refreshes without delay.
 */
internal fun Flow<Pair<LicenseRepository.ChangeSource, LicenseInfo>>.getRefreshLicenseDelayFlow(): Flow<Duration> =
    map { (changeSource, licenseInfo) ->
        changeSource to licenseInfo.subscription.daysUntilEnd(Provider.now()).days
    }.map { (changeSource, delay) ->
        when (changeSource) {
            // INIT forces a zero delay so the first value refreshes at once; the days-until-end
            // value computed above is discarded in that case. For any other source with 12 days
            // remaining, the delay is 12.days.
            LicenseRepository.ChangeSource.INIT -> Duration.ZERO
            else -> delay
        }
    }

/**
 * Reached only for DISABLED with LICENSE_CONSUMER_DISABLED.
 */
private fun LicenseInfo.inactiveSeatLimitExceeded(): SubscriptionState =
    buildInactiveSubscription {
        this.code = InactiveSubscriptionState.Disabled.SEAT
    }

/**
 * The status is matched exactly and case-sensitively. Several strings ("Rma", "Return", "Refund",
 * "Refunded") collapse to REFUNDED, and an unlisted or absent status leaves the code null.
 */
private fun LicenseInfo.inactiveDefault(): SubscriptionState =
    buildInactiveSubscription {
        this.code =
            when (this@inactiveDefault.subscription.cancelCode) {
                "ON_HOLD" -> InactiveSubscriptionState.Billing.ON_HOLD
                "PAUSED" -> InactiveSubscriptionState.Billing.PAUSED
                "ACCOUNT_PURGED" -> InactiveSubscriptionState.Disabled.ACCOUNT_PURGED
                "REPLACED" -> InactiveSubscriptionState.Disabled.REPLACED
                "100" -> InactiveSubscriptionState.Partner.NO_LONGER_CUSTOMER
                "101" -> InactiveSubscriptionState.Partner.CANCELED
                "102" -> InactiveSubscriptionState.Partner.USER_CANCELED
                "103" -> InactiveSubscriptionState.Partner.ON_HOLD
                "105" -> InactiveSubscriptionState.Partner.NO_LONGER_SUPPORTED
                "106" -> InactiveSubscriptionState.Partner.CHANGE_COVERAGE
                "107" -> InactiveSubscriptionState.Partner.ON_EXPIRATION
                "108" -> InactiveSubscriptionState.Partner.REPLACED
                "109" -> InactiveSubscriptionState.Partner.FULFILLMENT_FAILURE
                "Rma" -> InactiveSubscriptionState.Disabled.REFUNDED
                "Return" -> InactiveSubscriptionState.Disabled.REFUNDED
                "Embargoed" -> InactiveSubscriptionState.Disabled.EMBARGOED
                "Fraud" -> InactiveSubscriptionState.Disabled.FRAUD
                "Refund" -> InactiveSubscriptionState.Disabled.REFUNDED
                "Refunded" -> InactiveSubscriptionState.Disabled.REFUNDED
                "Abuse" -> InactiveSubscriptionState.Disabled.ABUSE
                "EXCHANGED" -> InactiveSubscriptionState.Disabled.EXCHANGED
                else -> null
            }
    }

/**
 * Maps the auto-billing provider to the Subscription's BillingProvider.
 */
private fun LicenseInfo.getBillingProvider(): Subscription.BillingProvider =
    when (subscription.autoBilling?.provider) {
        // Any provider not listed here, including a missing autoBilling block or a null provider,
        // maps to UNKNOWN.
        AutoBilling.Provider.PLAY_STORE -> Subscription.BillingProvider.PLAY_STORE
        AutoBilling.Provider.RECURLY -> Subscription.BillingProvider.RECURLY
        AutoBilling.Provider.AMAZON_STORE -> Subscription.BillingProvider.AMAZON_STORE
        AutoBilling.Provider.MS_STORE -> Subscription.BillingProvider.MS_STORE
        AutoBilling.Provider.APP_STORE -> Subscription.BillingProvider.APP_STORE
        AutoBilling.Provider.SBT -> Subscription.BillingProvider.SBT
        AutoBilling.Provider.BITPAY -> Subscription.BillingProvider.BITPAY
        AutoBilling.Provider.ESTORE_SERVICE -> Subscription.BillingProvider.E_STORE
        else -> Subscription.BillingProvider.UNKNOWN
    }

/**
 * The receiver is nullable and null yields null. NONE gives the zero-length duration "P0D" rather
 * than null, so it can be told apart from an unknown type.
 */
internal fun RecurringDurationType?.toIsoDuration(): String? =
    when (this) {
        RecurringDurationType.MONTHLY -> "P1M"
        RecurringDurationType.QUARTERLY -> "P3M"
        RecurringDurationType.HALF_YEARLY -> "P6M"
        RecurringDurationType.ANNUALLY -> "P1Y"
        RecurringDurationType.NONE -> "P0D"
        else -> null
    }

/**
 * Maps the LicenseInfo type to the Subscription's LicenseType.
 */
private fun LicenseType.toSubscriptionLicenseType(): Subscription.LicenseType =
    when (this) {
        // The when has no else branch, so it must cover every LicenseType constant. Adding a
        // constant stops compilation until it is mapped here.
        LicenseType.RETAIL -> Subscription.LicenseType.RETAIL
        LicenseType.SOS -> Subscription.LicenseType.SOS
        LicenseType.SESD -> Subscription.LicenseType.SESD
        LicenseType.ENHANCED_TRIALWARE -> Subscription.LicenseType.ENHANCED_TRIALWARE
        LicenseType.PREPAID_OEM -> Subscription.LicenseType.PREPAID_OEM
        LicenseType.LIMITED_OEM -> Subscription.LicenseType.LIMITED_OEM
        LicenseType.OPT_OUT_TRIALWARE -> Subscription.LicenseType.OPT_OUT_TRIALWARE
        LicenseType.PROVISIONAL -> Subscription.LicenseType.PROVISIONAL
        LicenseType.FREEMIUM -> Subscription.LicenseType.FREEMIUM
        LicenseType.EMPLOYEE_BENEFITS -> Subscription.LicenseType.EMPLOYEE_BENEFITS
        LicenseType.AWARD_ONLY -> Subscription.LicenseType.AWARD_ONLY
        LicenseType.PARTNER_REFERRAL -> Subscription.LicenseType.PARTNER_REFERRAL
        LicenseType.PARTNER_MANAGED_RETAIL -> Subscription.LicenseType.PARTNER_MANAGED_RETAIL
        LicenseType.GLOBALLY_UNMANAGED -> Subscription.LicenseType.GLOBALLY_UNMANAGED
        LicenseType.TRANSITION -> Subscription.LicenseType.TRANSITION
        LicenseType.UNKNOWN -> Subscription.LicenseType.UNKNOWN
    }

/**
 * Returns app config refresh delay [Flow] for changes in license refresh.
 *
 * Every license change is mapped to [onDelay].
 */
internal fun Flow<*>.getAppConfigRefreshDelayFlow(
    onDelay: Duration = 3.days,
): Flow<Duration> =
    map { onDelay }

/**
 * Returns the spoc bump [Flow] for the spoc registrations of the license.
 *
 * Switches to the spoc flow of the latest registrations, or to an empty flow
 * when there are none.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun Flow<LicenseRepository.Data>.getLicenseSpocBumpFlow(): Flow<String> =
    transform<LicenseRepository.Data, List<SpocRegistration>?> { SpocBumpCollector<Unit>(this).emit(it) }
        .distinctUntilChanged()
        .flatMapLatest { register ->
            LH.backgroundRefreshLogger.logInfo("getLicenseSpocBumpFlow: register=$register")
            // Because of distinctUntilChanged above, repeated equal registrations do not restart
            // the spoc flow. flatMapLatest cancels the previous spoc flow whenever the
            // registrations change, and null makes the result emit nothing until registrations
            // appear.
            if (register != null) {
                Provider.getSpocFlow(register)
            } else {
                emptyFlow()
            }
        }

/**
 * Returns license update delay [Flow] for spoc and manual license update.
 *
 * Every spoc/manual change is mapped to [onDelay].
 */
internal fun Flow<*>.getUpdateLicenseDelayFlow(
    onDelay: Duration = 10.seconds,
): Flow<Duration> =
    map { onDelay }

/**
 * Each configured URL gets its environment placeholder substituted, and the list order is kept.
 */
internal fun ProductInstance.getPrimaryUrls(environment: StaticProperties.Environment): List<String> =
    data.appConfigUrls.map { it.withEnvironment(environment) }

/**
 * Same substitution as the primary URLs, applied to the secondary list.
 */
internal fun ProductInstance.getSecondaryUrls(environment: StaticProperties.Environment): List<String> =
    data.resourcesUrls.map { it.withEnvironment(environment) }

/**
 * Replaces the environment placeholder with the name of the given [environment].
 */
internal fun String.withEnvironment(environment: StaticProperties.Environment): String =
    replace("\$[ENV]\$", if (environment == StaticProperties.Environment.PROD) "prod" else "staging")

/**
 * Returns the comment of the zip archive in this array, or null when there is none.
 */
internal fun ByteArray.getZipComment(): ByteArray? {
    // Under the ZIP format the end-of-central-directory record is at least 22 bytes long, so a
    // shorter array cannot hold one. Starting the scan at size - 22 keeps every read up to i + 21
    // in bounds.
    if (size < 22) return null
    // Search backwards for the end of central directory record signature "PK\u0005\u0006"
    var i = size - 22
    while (i >= 0) {
        if (this[i] != 80.toByte() || this[i + 1] != 75.toByte() || this[i + 2] != 5.toByte() || this[i + 3] != 6.toByte()) {
            i--
            continue
        }
        // The comment length is a little-endian 16-bit field at offset 20 of the record, and
        // masking with 0xff stops sign extension. For example, bytes 0x10 and 0x01 give 0x0110 =
        // 272.
        val commentLength = (this[i + 20].toInt() and 0xff) or ((this[i + 21].toInt() and 0xff) shl 8)
        // A zero-length comment is reported as null, the same as having no record.
        if (commentLength == 0) return null
        val start = i + 22
        val end = commentLength + start
        // If the declared length runs past the end of the array, no earlier signature is tried;
        // the loop stops and null is returned.
        if (end <= size) {
            return sliceArray(start until end)
        }
        // Only the signature closest to the end is ever considered.
        break
    }
    return null
}

/**
 * Products keep their order; each is converted by toStoreProduct, including its previous-product
 * chain.
 */
internal fun XlsResponse.toStoreProducts(): List<StoreProduct> =
    products.map { it.toStoreProduct() }

/**
 * Reads the JSON entries of all zip files in [path], keyed by their path segments joined with "_".
 */
internal fun FileSystem.readAllZipFiles(path: Path): Map<String, JsonObject>? =
    runCatching {
        // LinkedHashMap keeps the order of insertion, and a later entry with the same key replaces
        // an earlier one. For example, entry /a/b.json gets the key "a_b.json".
        val configs = LinkedHashMap<String, JsonObject>()
        // Every item in path is opened as a zip. A missing directory, an unreadable archive or an
        // entry that is not a JSON object throws, and runCatching turns that into null for the
        // whole result, never a partial map.
        list(path).forEach { zipPath ->
            openZip(zipPath).use { zipFileSystem ->
                zipFileSystem.listRecursively("/".toPath())
                    .filter { zipFileSystem.metadata(it).isRegularFile }
                    .forEach { entry ->
                        val key = entry.segments.joinToString("_")
                        // The whole entry is read as UTF-8 text before decoding, and the buffered
                        // source is closed after each entry.
                        zipFileSystem.source(entry).buffer().use { source ->
                            configs[key] = Json.decodeFromString(JsonObject.serializer(), source.readUtf8())
                        }
                    }
            }
        }
        // Returned only after every archive and entry decoded without error.
        configs
    }.onFailure {
        // The failure is logged, and getOrNull then makes the function return null.
        LH.productInstanceLogger.logError("readAllZipFiles failed $it")
    }.getOrNull()

/**
 * Applies [block] to every primitive in this element, keeping the structure of objects and arrays.
 */
internal fun JsonElement.mapPrimitives(block: (JsonPrimitive) -> JsonElement): JsonElement =
    when (this) {
        is JsonObject -> JsonObject(mapValues { (_, value) -> value.mapPrimitives(block) })
        is JsonArray -> JsonArray(map { it.mapPrimitives(block) })
        else -> block(jsonPrimitive)
    }

/**
 * Every file in path must pass verifyZipFile. An empty directory gives true because nothing fails.
 * The first failing file throws, which stops the loop and becomes false. The default verifier is
 * fetched again on each call.
 */
internal fun FileSystem.verifyAllZipFiles(
    path: Path,
    jwsVerifier: JwsVerifier = Provider.createJwsVerifier(),
): Boolean =
    runCatching {
        // Each archive is read fully into memory, because verification needs both the comment and
        // the bytes before it.
        list(path).forEach { zipPath ->
            val bytes = source(zipPath).buffer().use { it.readByteArray() }
            if (!bytes.verifyZipFile(jwsVerifier)) {
                throw Exception("verifyAllZipFiles failed $zipPath")
            }
        }
        true
    }.onFailure {
        LH.productInstanceLogger.logError("verifyAllZipFiles failed $it")
    }.getOrDefault(false)

/**
 * Verifies the signed payload in the zip comment against the SHA-256 of the archive
 * without its comment.
 */
internal fun ByteArray.verifyZipFile(jwsVerifier: JwsVerifier): Boolean {
    // A missing comment means there is no signed payload, so verification fails.
    val comment = getZipComment() ?: return false
    val size = comment.size
    if (size == 0) return false

    // Drop the comment and its length field, then append an empty comment length
    val fileContent = dropLast(size + 2).toByteArray() + byteArrayOf(0, 0)

    // The comment bytes are decoded as UTF-8 and passed to the verifier. A verification failure is
    // logged and makes the function return false.
    val verifiedPayload = jwsVerifier.verifyAppConfigPayload(comment.decodeToString())
        .onFailure {
            LH.productInstanceLogger.logError("verifyZipFile failed $it")
        }.getOrNull() ?: return false

    // For example, a 1000-byte archive with a 100-byte comment keeps 898 bytes, gets 2 zero bytes
    // appended, and those 900 bytes are hashed.
    val sha256 = fileContent.sha256Base64()
    // The match is an exact string comparison between the payload's base64 digest and the one
    // computed here.
    return verifiedPayload.base64Sha256File == sha256
}

/**
 * The SHA-256 digest is encoded with okio's standard Base64, so 32 digest bytes become 44
 * characters.
 */
internal fun ByteArray.sha256Base64(): String = toByteString().sha256().base64()

internal fun XlsProduct.toStoreProduct(): StoreProduct =
    storeProduct {
        productId = this@toStoreProduct.productId
        // Only the exact string "CONSUMABLE" maps to IN_APP; any other value, including null, maps
        // to SUBSCRIPTION.
        purchaseType = if (this@toStoreProduct.purchaseType == "CONSUMABLE") {
            StorePurchaseType.IN_APP
        } else {
            StorePurchaseType.SUBSCRIPTION
        }
        productName = this@toStoreProduct.productName
        seatLimit = this@toStoreProduct.seatLimit
        productSku = this@toStoreProduct.sku
        supportedPlatforms = this@toStoreProduct.supportedPlatforms
        hasActiveOrder = this@toStoreProduct.hasActiveOrder
        supportedAction = this@toStoreProduct.supportedAction
        bestValue = this@toStoreProduct.merchandizingConfig?.bestValue
        includedFeatures = this@toStoreProduct.merchandizingConfig?.includedFeatures
        excludedFeatures = this@toStoreProduct.merchandizingConfig?.excludedFeatures
        // Legal documents without a document object are dropped, because toLegalDocument returns
        // null for them.
        legalDocuments = this@toStoreProduct.merchandizingConfig?.legalDocuments?.mapNotNull { it.toLegalDocument() }
        ipm = this@toStoreProduct.merchandizingConfig?.ipm
        useSnapdeId = this@toStoreProduct.merchandizingConfig?.clientDirectives?.useSnapdeId
        // authPage is set only when a sign-in step exists, and its hide and show flags are always
        // opposites.
        this@toStoreProduct.merchandizingConfig?.clientDirectives?.prePurchaseSteps?.signIn?.let { signIn ->
            authPage = AuthPage {
                startSignIn = !signIn.showCreateAccount
                signUp = signIn.showCreateAccount
                // The integer code sets a single profile flag through toRequiredProfile.
                requiredProfile = signIn.requiredProfile?.let { it.toRequiredProfile() }
            }
        }
        useSnapdeId = this@toStoreProduct.merchandizingConfig?.clientDirectives?.useSnapdeId
        deferredIdentityVerification =
            this@toStoreProduct.merchandizingConfig?.clientDirectives?.prePurchaseSteps?.idv?.deferred
        // The previous product is converted recursively, so the chain is as deep as the data.
        previousProductId = this@toStoreProduct.previousProductDetails?.toStoreProduct()
    }

/**
 * Codes 1 through 8 each set exactly one flag; for example, 4 sets only zipcode. Any other integer
 * gives a profile with no flag set.
 */
internal fun Int.toRequiredProfile(): RequiredProfile =
    RequiredProfile.Builder().apply {
        when (this@toRequiredProfile) {
            1 -> setFullAddress(true)
            2 -> setState(true)
            3 -> setCity(true)
            4 -> setZipcode(true)
            5 -> setCountry(true)
            6 -> setName(true)
            7 -> setLanguage(true)
            8 -> setPhoneNumber(true)
            else -> {
                // do nothing
            }
        }
    }.build()

/**
 * Lists the code of every set flag in ascending order, separated by commas. City and country give
 * "3,5", and no flags give an empty string. For codes 1 through 8 this returns the code that
 * toRequiredProfile was given.
 */
internal fun RequiredProfile.toProfileString(): String =
    listOfNotNull(
        1.takeIf { fullAddress },
        2.takeIf { state },
        3.takeIf { city },
        4.takeIf { zipcode },
        5.takeIf { country },
        6.takeIf { name },
        7.takeIf { language },
        8.takeIf { phoneNumber },
    ).joinToString(",")

/**
 * Returns null when the document is absent. Unrecognised acceptance or type strings map to UNKNOWN
 * instead of failing.
 */
internal fun XlsProduct.LegalDocument.toLegalDocument(): LegalDocument? {
    val document = this.document ?: return null
    return buildLegalDocument {
        acceptance =
            when (documentAcceptance) {
                "PROVIDED" -> LegalDocument.Acceptance.PROVIDED
                "REQUIRED" -> LegalDocument.Acceptance.REQUIRED
                "OPTIONAL" -> LegalDocument.Acceptance.OPTIONAL
                else -> LegalDocument.Acceptance.UNKNOWN
            }
        documentId = document.documentId
        type = when (document.type) {
            "LSA" -> LegalDocument.Type.LSA
            "FCRA" -> LegalDocument.Type.FCRA
            else -> LegalDocument.Type.UNKNOWN
        }
        version = document.version
        location = document.location
    }
}

/**
 * Returns the limit of the first SEAT meter; null when there is no usage block, no meters or no
 * SEAT meter.
 */
private fun LicenseInfo.getSeatMeterQuantity(): Int? =
    subscription.licenseTermsUsage
        ?.meters
        ?.find { it.meterType == "SEAT" }
        ?.limit

/**
 * Reads the same first SEAT meter as getSeatMeterQuantity but returns its used count, with the
 * same null cases.
 */
private fun LicenseInfo.getSeatMeterIncrement(): Int? =
    subscription.licenseTermsUsage
        ?.meters
        ?.find { it.meterType == "SEAT" }
        ?.used

/**
 * Returns the content of this element if it is a [JsonPrimitive], else null.
 */
internal fun JsonElement?.primitiveContent(): String? =
    (this as? JsonPrimitive)?.content

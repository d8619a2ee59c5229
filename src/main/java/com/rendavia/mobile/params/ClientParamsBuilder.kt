/*
 * Builds the IPM ClientParameters message from the internal (version, device), static (ids) and
 * dynamic (license, application, consents) parameters, and keeps the last built message.
 */
package com.rendavia.mobile.params

import com.avast.mobile.ipm.ClientParameters
import java.util.concurrent.TimeUnit

open class ClientParamsBuilder {

    @Volatile
    private var built: ClientParameters? = null

    /** The last built parameters; throws IllegalStateException before the first build. */
    val parameters: ClientParameters
        get() = checkNotNull(built) { "Client parameters are not built yet" }

    fun getClientParameters(): ClientParameters = parameters

    suspend fun build(
        internalParameters: InternalParameters,
        staticParameters: StaticParameters,
        dynamicParameters: DynamicParameters,
    ) {
        val version = internalParameters.versionParameters
        val device = internalParameters.deviceInfo
        val alpha = dynamicParameters.alphaLicenseParameters
        val app = dynamicParameters.applicationParameters
        val consents = dynamicParameters.consentsParameters
        val gen = dynamicParameters.genLicenseParameters
        built = ClientParameters(
            productVersionPrimary = version.versionSegments.getOrNull(0)?.toLong(),
            productVersionSecondary = version.versionSegments.getOrNull(1)?.toLong(),
            internalVersion = version.versionCode,
            marketingVersion = version.versionName,
            applicationVersion = version.versionSegments.toList(),
            programLanguageIsoCode = device.language(),
            platform = device.platform.name,
            osRegionalSettings = device.regionalInfo().first,
            installationTimestamp = device.installationTimestamp,
            mobileCarrier = device.mobileCarrier(),
            deviceModel = device.deviceModel,
            deviceManufacturer = device.deviceManufacturer,
            mobileOSVersion = device.deviceOsVersion,
            packageName = device.applicationId,
            androidBuildApiLevel = device.androidBuildApiLevel?.toLong(),
            androidBuildBrand = device.androidBuildBrand,
            androidBuildNumber = device.androidBuildNumber,
            clientBurgerProductId = staticParameters.identifier,
            olpEndpointId = staticParameters.label,
            olpFingerprint = staticParameters.description,
            partnerId = app.partnerId,
            mobileReferer = app.referer,
            uuid = app.uuid,
            appsFlyerId = app.appsFlyerId,
            campaignLibrary = app.amcVersion?.toList() ?: emptyList(),
            isThirdPartyOfferEnabled = app.offer3rdPartyEnabled?.asLong(),
            isSalesOnlineContentEnabled = app.salesOnlineContentAvailable?.asLong(),
            deviceType = app.deviceType.takeIf { it != -1 }?.toLong(),
            resellerId = app.resellerId,
            stackVersion = app.stackVersion,
            avgHardwareId = alpha.avgMachineId,
            activeFeatures = alpha.alphaLicenseFeatures.map { it.toString() },
            licenseType = alpha.alphaLicenseType.takeIf { it != -1 }?.toLong(),
            otherAppsActiveFeatures = alpha.otherAppsActiveFeatures.map { it.toString() },
            licenseSubscriptionLength = alpha.licenseSubscriptionLength?.toLong(),
            licenseSubscriptionDaysCount = alpha.licenseExpirationTimestamp?.let {
                TimeUnit.MILLISECONDS.toDays(it - System.currentTimeMillis())
            },
            mobileAppAlphaLicenseType = alpha.mobileAppAlphaLicenseType,
            containerId = alpha.containerId,
            secureLineConnectionsCountLastThirtyDays = alpha.connectionsCountThirtyDays,
            activeProducts = alpha.activeProducts.map { it.toString() },
            avAlphaLicensingType = alpha.avAlphaLicensingType,
            daysSinceLastPayment = alpha.daysSinceLastPayment,
            sharedLicense = alpha.sharedLicense,
            subscriptionMode = alpha.subscriptionMode,
            licenseName = alpha.licenseName,
            autoRenewalStatus = alpha.autoRenewalStatus,
            licenseCreatedTimestamp = alpha.licenseCreatedTimestamp,
            isThirdPartyAnalyticsEnabled = consents.analytics3rdPartyEnabled?.asLong(),
            eulaAccepted = consents.eulaAccepted,
            isProductDevelopmentResearchEnabled = consents.productDevResearchEnabled?.asLong(),
            personalisedDiscounts = consents.personalisedDiscounts?.asLong(),
            licensesCount = gen.licensesCount,
            licensesLeft = gen.licensesLeft,
            nonActiveProducts = gen.nonActiveProducts.map { it.toString() },
            olpAccountId = gen.olpAccountId,
            olpAccountOwner = gen.olpAccountOwner,
            olpFreeLicenseExpirationTimestamp = gen.olpFreeLicenseExpirationTimestamp,
            olpLicenseAttributes = gen.olpLicenseAttributes.map { it.toString() },
            olpLicenseEndTimestamp = gen.olpLicenseEndTimestamp,
            olpLicenseEndWithGraceTimestamp = gen.olpLicenseEndWithGraceTimestamp,
            olpLicenseIsTrial = gen.olpLicenseIsTrial,
            olpLicenseStartTimestamp = gen.olpLicenseStartTimestamp,
            olpLicenseState = gen.olpLicenseState,
            olpLicenseType = gen.olpLicenseType,
            olpPartnerId = gen.olpPartnerId,
            olpPartnerUnitId = gen.olpPartnerUnitId,
            olpProductFamilyId = gen.olpProductFamilyId,
            olpProductId = gen.olpProductId,
            olpSku = gen.olpSku,
            olpFeatureSetId = gen.olpFeatureSetId,
            previousProductSerialNumber = gen.previousProductSerialNumber,
            previousOlpLicenseType = gen.previousOlpLicenseType,
            previousSubscriptionMode = gen.previousSubscriptionMode,
            previousOlpLicenseIsTrial = gen.previousOlpLicenseIsTrial,
            previousOlpLicenseState = gen.previousOlpLicenseState,
            previousOlpLicenseStartTimestamp = gen.previousOlpLicenseStartTimestamp,
            previousOlpLicenseEndTimestamp = gen.previousOlpLicenseEndTimestamp,
            productSerialNumber = gen.productSerialNumber,
            hasAutoRenewPaymentFailure = gen.hasAutoRenewPaymentFailure,
        )
    }

    private fun Boolean.asLong(): Long = if (this) 1L else 0L
}

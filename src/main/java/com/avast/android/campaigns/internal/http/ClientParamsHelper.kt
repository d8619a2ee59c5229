/*
 * Builds the ClientParameters sent with IPM requests by copying the provider's base parameters and
 * overlaying values from the campaign config, persisted settings, stored events, the A/B test
 * manager and the optional country and email providers. License data comes from two stored events:
 * the COLP license info event fills the olp*, subscription and category fields, and the plain
 * license info event supplies sku, auto-renewal, creation timestamp and the app feature changes.
 * When no plain license info event exists, the last "subscription_changed" event is used to
 * resolve the license mode instead. The country lookup blocks the calling thread, so building
 * parameters waits for it.
 */
package com.avast.android.campaigns.internal.http

import com.avast.android.campaigns.AccountEmailProvider
import com.avast.android.campaigns.CampaignsImpl
import com.avast.android.campaigns.config.CampaignsConfig
import com.avast.android.campaigns.config.CountryProvider
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.internal.ABTestManager
import com.avast.android.campaigns.internal.event.data.EventRepository
import com.avast.android.campaigns.internal.event.util.EventUtility
import com.avast.mobile.ipm.ClientParameters
import com.rendavia.mobile.params.ClientParamsProvider
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8

/**
 * Both nullable providers are optional. When countryProvider is null, lic stays null. When
 * accountEmailProvider is null, emailHash stays null.
 */
class ClientParamsHelper(private val campaignsConfig: CampaignsConfig,
                         private val settings: Settings,
                         private val eventRepository: EventRepository,
                         private val abTestManager: ABTestManager,
                         private val countryProvider: CountryProvider?,
                         private val accountEmailProvider: AccountEmailProvider?,
                         private val clientParamsProvider: ClientParamsProvider) {

    /**
     * Every call reads the repository and settings again and caches nothing, so the result
     * reflects the events stored at call time.
     */
    fun prepareCommonClientParams(): ClientParameters {
        val licenseInfo = eventRepository.getLicenseInfo()
        val colplicenseInfo = eventRepository.getColpLicenseInfo()
        // Null when no COLP license info event is stored; every field derived from it then stays
        // null or becomes an empty list.
        val colpLicenseInfoEventData = colplicenseInfo?.colpLicenseInfoEventData
        // The subscription event is only looked up when there is no license info, so at most one
        // of the two values passed to resolveLicenseMode is non-null.
        val subscriptionRelatedEvent = if (licenseInfo == null) eventRepository.findLastEvent("subscription_changed") else null
        // copy keeps every base parameter not named here. The email hash is SHA-512 over the UTF-8
        // bytes, written as 128 lowercase hex characters. Both insInstanceId and installGuid take
        // the same config value.
        return clientParamsProvider.parameters.copy(
            componentId = campaignsConfig.product,
            insInstanceId = campaignsConfig.iNSInstanceId,
            installGuid = campaignsConfig.iNSInstanceId,
            clutterProfileId = campaignsConfig.clutterProfileId,
            alphaContainerId = settings.getAlphaContainerId(),
            partnerId = campaignsConfig.partnerIdProvider.getPartnerId(),
            appFeaturesChanged = eventRepository.getFeaturesChanged(licenseInfo),
            othersFeaturesChanged = EventUtility.parseFeatures(
                eventRepository.findLastEvent(
                    "other_apps_features_changed"
                )
            ),
            abTestVariants = abTestManager.getSettingsString(),
            remoteVersion = settings.getRemoteVersion(),
            licenseMode = EventUtility.resolveLicenseMode(licenseInfo, subscriptionRelatedEvent).value,
            activeFeatures = CampaignsImpl.getActiveFeatures(),
            installDays = eventRepository.getInstallDays()?.toLong(),
            protocolVersion = 1L,
            impId = settings.getAccountUuid(),
            installationId = settings.getActiveCampaign(),
            // falls back to the single category of the license info event
            activeCategories = colpLicenseInfoEventData?.activeCategories
                ?: licenseInfo?.licenseInfoEventData?.category?.let { listOf(it) }
                ?: emptyList(),
            alphaLicensingType = colpLicenseInfoEventData?.alphaLicensingType?.value,
            daysSinceLicenseExpiration = colpLicenseInfoEventData?.daysSinceLastPayment,
            licenses = colpLicenseInfoEventData?.licensesCount,
            licensesLeft = colpLicenseInfoEventData?.licensesLeft,
            notActiveCategories = colpLicenseInfoEventData?.nonActiveCategories ?: emptyList(),
            olpAccountOwnerAccountId = colpLicenseInfoEventData?.olpAccountId,
            olpAccountOwnerIsAccount = colpLicenseInfoEventData?.olpAccountOwner,
            olpFeatureSetId = colpLicenseInfoEventData?.olpFeatureSetId,
            olpAttributes = colpLicenseInfoEventData?.olpLicenseAttributes ?: emptyList(),
            olpFreeLicenseExpirationDate = colpLicenseInfoEventData?.olpFreeLicenseExpirationTimestamp,
            olpSubscriptionEndDate = colpLicenseInfoEventData?.olpLicenseEndTimestamp,
            olpSubscriptionTrial = colpLicenseInfoEventData?.olpLicenseIsTrial,
            olpLicenseStartDate = colpLicenseInfoEventData?.olpLicenseStartTimestamp,
            olpLicenseState = colpLicenseInfoEventData?.olpLicenseState,
            olpLicenseType = colpLicenseInfoEventData?.olpLicenseType?.value,
            olpPartnerId = colpLicenseInfoEventData?.olpPartnerId,
            previousOlpPartnerUnitId = colpLicenseInfoEventData?.olpPartnerUnitId,
            oplProductFamilyId = colpLicenseInfoEventData?.olpProductFamilyId,
            olpProductId = colpLicenseInfoEventData?.olpProductId,
            olpSku = colpLicenseInfoEventData?.olpSku,
            olpPreviousSubscriptionEndDate = colpLicenseInfoEventData?.previousOlpLicenseEndTimestamp,
            olpPreviusSubscriptionState = colpLicenseInfoEventData?.previousOlpLicenseState,
            olpPreviousSubscriptionMode = colpLicenseInfoEventData?.previousOlpLicenseType?.value,
            previousSubscriptionMode = colpLicenseInfoEventData?.previousSubscriptionMode?.value,
            olpPrevtiousIsTrialSubscription = colpLicenseInfoEventData?.previousOlpLicenseIsTrial,
            olpPreviousProductSerialNumber = colpLicenseInfoEventData?.previousProductSerialNumber,
            olpPreviousSubscriptionStartDate = colpLicenseInfoEventData?.previousOlpLicenseStartTimestamp,
            olpLicenseEndWithGraceTimestamp = colpLicenseInfoEventData?.olpLicenseEndWithGraceTimestamp,
            productSerialNumber = colpLicenseInfoEventData?.productSerialNumber,
            reseller = colpLicenseInfoEventData?.resellerId,
            shared = colpLicenseInfoEventData?.sharedLicense,
            subscriptionId = colpLicenseInfoEventData?.subscriptionId,
            subscriptionMode = colpLicenseInfoEventData?.subscriptionMode?.value,
            lic = getCountry(),
            emailHash = accountEmailProvider?.email?.let { email ->
                email.encodeUtf8().sha512().hex()
            },
            sku = licenseInfo?.licenseInfoEventData?.sku,
            autoRenew = licenseInfo?.licenseInfoEventData?.let {
                // Maps the boolean to 1 or 0. With no license info event the whole value stays
                // null rather than 0.
                if (it.autoRenewal) 1L else 0L
            },
            olpCreationTimestamp = licenseInfo?.licenseInfoEventData?.olpCreationTimestamp,
            isDuplicateAccountBool = colpLicenseInfoEventData?.hasAutoRenewPaymentFailure
        )
    }

    /**
     * runBlocking bridges the suspending getCountry into this synchronous builder. The calling
     * thread waits until the provider returns.
     */
    private fun getCountry(): String? = runBlocking {
        // A missing provider ends the block immediately with null, so lic is left unset.
        val countryProvider = countryProvider ?: return@runBlocking null
        countryProvider.getCountry()
    }
}

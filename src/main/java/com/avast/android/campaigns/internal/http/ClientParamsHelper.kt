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
internal class ClientParamsHelper(private val campaignsConfig: CampaignsConfig,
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
        val colpLicenseInfoEventData = colplicenseInfo?.licenseInfoEventData
        // The subscription event is only looked up when there is no license info, so at most one
        // of the two values passed to resolveLicenseMode is non-null.
        val subscriptionRelatedEvent = if (licenseInfo == null) eventRepository.findLastEvent("subscription_changed") else null
        // copy keeps every base parameter not named here; the license fields are copied from the
        // COLP license event field of the same name.
        return clientParamsProvider.parameters.copy(
            partnerId = campaignsConfig.partnerIdProvider.getPartnerId(),
            containerId = settings.getAlphaContainerId(),
            abTestVariants = abTestManager.getSettingsString(),
            configVersion = settings.getRemoteVersion().toLong(),
            licenseMode = EventUtility.resolveLicenseMode(licenseInfo, subscriptionRelatedEvent).value,
            activeFeatures = eventRepository.getFeaturesChanged(licenseInfo),
            otherAppsActiveFeatures = EventUtility.parseFeatures(
                eventRepository.findLastEvent("other_apps_features_changed")
            ),
            daysSinceInstall = eventRepository.getInstallDays()?.toLong(),
            avastAccountId = settings.getAccountUuid(),
            nortonAccountId = settings.getNortonAccountId(),
            psn = settings.getNortonPsn(),
            activeProducts = colpLicenseInfoEventData?.activeProducts ?: emptyList(),
            avAlphaLicensingType = colpLicenseInfoEventData?.avAlphaLicensingType?.value,
            daysSinceLastPayment = colpLicenseInfoEventData?.daysSinceLastPayment,
            licensesCount = colpLicenseInfoEventData?.licensesCount,
            licensesLeft = colpLicenseInfoEventData?.licensesLeft,
            nonActiveProducts = colpLicenseInfoEventData?.nonActiveProducts ?: emptyList(),
            olpAccountId = colpLicenseInfoEventData?.olpAccountId,
            olpAccountOwner = colpLicenseInfoEventData?.olpAccountOwner,
            olpFeatureSetId = colpLicenseInfoEventData?.olpFeatureSetId,
            olpLicenseAttributes = colpLicenseInfoEventData?.olpLicenseAttributes ?: emptyList(),
            olpFreeLicenseExpirationTimestamp = colpLicenseInfoEventData?.olpFreeLicenseExpirationTimestamp,
            olpLicenseEndTimestamp = colpLicenseInfoEventData?.olpLicenseEndTimestamp,
            olpLicenseIsTrial = colpLicenseInfoEventData?.olpLicenseIsTrial,
            olpLicenseStartTimestamp = colpLicenseInfoEventData?.olpLicenseStartTimestamp,
            olpLicenseState = colpLicenseInfoEventData?.olpLicenseState,
            olpLicenseType = colpLicenseInfoEventData?.olpLicenseType?.value,
            olpPartnerId = colpLicenseInfoEventData?.olpPartnerId,
            olpPartnerUnitId = colpLicenseInfoEventData?.olpPartnerUnitId,
            olpProductFamilyId = colpLicenseInfoEventData?.olpProductFamilyId,
            olpProductId = colpLicenseInfoEventData?.olpProductId,
            olpSku = colpLicenseInfoEventData?.olpSku,
            previousOlpLicenseEndTimestamp = colpLicenseInfoEventData?.previousOlpLicenseEndTimestamp,
            previousOlpLicenseState = colpLicenseInfoEventData?.previousOlpLicenseState,
            previousOlpLicenseType = colpLicenseInfoEventData?.previousOlpLicenseType?.value,
            previousSubscriptionMode = colpLicenseInfoEventData?.previousSubscriptionMode?.value,
            previousOlpLicenseIsTrial = colpLicenseInfoEventData?.previousOlpLicenseIsTrial,
            previousProductSerialNumber = colpLicenseInfoEventData?.previousProductSerialNumber,
            previousOlpLicenseStartTimestamp = colpLicenseInfoEventData?.previousOlpLicenseStartTimestamp,
            olpLicenseEndWithGraceTimestamp = colpLicenseInfoEventData?.olpLicenseEndWithGraceTimestamp,
            productSerialNumber = colpLicenseInfoEventData?.productSerialNumber,
            resellerId = colpLicenseInfoEventData?.resellerId,
            sharedLicense = colpLicenseInfoEventData?.sharedLicense,
            stackVersion = colpLicenseInfoEventData?.stackVersion,
            subscriptionMode = colpLicenseInfoEventData?.subscriptionMode?.value,
            hasAutoRenewPaymentFailure = colpLicenseInfoEventData?.hasAutoRenewPaymentFailure,
            regionCountry = getCountry(),
            autoRenewalStatus = licenseInfo?.licenseInfoEventData?.let {
                // With no license info event the value stays null rather than 0.
                if (it.autoRenewal) 1L else 0L
            },
            licenseName = licenseInfo?.licenseInfoEventData?.sku,
            licenseCreatedTimestamp = licenseInfo?.licenseInfoEventData?.createdTimestamp,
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

/*
 * Builds the IPM ClientParameters for one feed request. It starts from the base parameters that
 * ClientParamsProvider returns and overwrites fields with values from RequestParameterProvider and
 * the optional license config. License information is first reduced to the IDs its kind carries,
 * so the unrelated ID fields stay null.
 */
package com.avast.android.feed.data.source.network

import com.avast.android.feed.params.AvastLicenseInformation
import com.avast.android.feed.params.ColpLicenseInformation
import com.avast.android.feed.params.LicenseConfig
import com.avast.android.feed.params.LicenseInformation
import com.avast.mobile.ipm.ClientParameters
import com.rendavia.mobile.params.ClientParamsProvider

class DefaultRequestFactory(
    private val requestProvider: RequestParameterProvider,
    private val configProvider: ClientParamsProvider)
    : FeedRequestFactory {

    private data class LicenseIpmParams(
        val avastAccountId: String? = null,
        val containerId: String? = null,
        val nortonAccountId: String? = null,
        val psn: String? = null)

    /**
     * The when has no else, so it compiles only while LicenseInformation has exactly these two
     * subtypes. Colp maps its primary value to psn and its secondary value to the Norton account.
     * Avast maps its primary value to the container and its secondary value to the Avast account.
     */
    private fun toIpmParams(information: LicenseInformation): LicenseIpmParams {
        return when (information) {
            is ColpLicenseInformation -> LicenseIpmParams(psn = information.primaryValue, nortonAccountId = information.secondaryValue)
            is AvastLicenseInformation -> LicenseIpmParams(containerId = information.primaryValue, avastAccountId = information.secondaryValue)
        }
    }

    /**
     * Each call asks for fresh request parameters. A null config, or one without license
     * information, leaves all four license fields null. The feed ID is sent as creativeTypes, and
     * productId is widened to a Long to serve as the API key.
     */
    override fun createClientParameters(feedId: String, config: LicenseConfig?): ClientParameters {
        val parameters = requestProvider.createRequestParameters()
        val params = config?.licenseInformation?.let { toIpmParams(it) }

        return configProvider.getClientParameters().copy(
            ipmApiKey = parameters.productId.toLong(),
            applicationId = 532L,
            screenDensity = parameters.screenDensity.toLong(),
            // View ID is GUID by default
            viewId = parameters.guid,
            // Page ID is GUID by default
            pageId = parameters.guid,
            containerId = params?.containerId,
            avastProfileId = parameters.profileId,
            pluginId = parameters.partnerId,
            psn = params?.psn,
            avastAccountId = params?.avastAccountId,
            nortonAccountId = params?.nortonAccountId,
            creativeTypes = listOf(feedId),
            wifi = true,
            customTime = 0L
        )
    }

    companion object
}

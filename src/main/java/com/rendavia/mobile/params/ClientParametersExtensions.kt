/*
 * Turns a ClientParameters instance into one hash by writing its fields, in a fixed order, into a
 * newline-separated text and hashing that text. Callers can add extra lines, which go after the
 * fixed fields. Two instances hash alike only when every rendered value, the order and any extra
 * lines all match.
 */
package com.rendavia.mobile.params

import com.avast.mobile.ipm.ClientParameters
import com.avast.android.utils.crypto.HashUtils

/**
 * Reordering, adding or removing a field changes every hash. The "// COMMON PART" and "// FEED
 * PART" lines are literal text in the raw string, so they are part of the hashed input too.
 * trimIndent removes the shared indentation so that the source formatting does not leak into the
 * hash. A null field would appear as the text null.
 */
fun ClientParameters.hashParameters(vararg additionalParameters: String): String {
    // One line per parameter; additional parameters are appended after them.
    var parametersString = """
        // COMMON PART
        $productVersionPrimary
        $productVersionSecondary
        $productBuildNumber
        $programLanguageIsoCode
        $osRegionalSettings
        $installationTimestamp
        $licenseNumber
        $licenseType
        $licenseSubscriptionDaysCount
        $mobileCarrier
        $deviceModel
        $deviceManufacturer
        $mobilePartnerID
        $internalVersion
        $applicationId
        $androidBuildApiLevel
        $androidBuildBrand
        $androidBuildNumber
        $uuid
        $avgHardwareId
        $otherAppsActiveFeatures
        $activeFeatures
        $eulaAccepted
        $mobileAppAlphaLicenseType
        $campaignLibrary
        $isThirdPartyAnalyticsEnabled
        $isSalesOnlineContentEnabled
        $isProductDevelopmentResearchEnabled
        $deviceType
        $isThirdPartyOfferEnabled
        $mobileReferer
        $partnerId
        $secureLineConnectionsCountLastThirtyDays
        $licenseSubscriptionLength
        $mobileOSVersion
        $platform
        $marketingVersion
        $applicationVersion
        $appsFlyerId
        $activeProducts
        $avAlphaLicensingType
        $daysSinceLastPayment
        $hasAutoRenewPaymentFailure
        $licensesCount
        $licensesLeft
        $nonActiveProducts
        $olpAccountId
        $olpAccountOwner
        $olpEndpointId
        $olpFreeLicenseExpirationTimestamp
        $olpFingerprint
        $olpLicenseAttributes
        $olpLicenseEndTimestamp
        $olpLicenseEndWithGraceTimestamp
        $olpLicenseIsTrial
        $olpLicenseStartTimestamp
        $olpLicenseState
        $olpLicenseType
        $olpPartnerId
        $olpProductFamilyId
        $olpProductId
        $olpSku
        $olpFeatureSetId
        $previousProductSerialNumber
        $previousOlpLicenseType
        $previousSubscriptionMode
        $previousOlpLicenseIsTrial
        $previousOlpLicenseState
        $previousOlpLicenseStartTimestamp
        $previousOlpLicenseEndTimestamp
        $productSerialNumber
        $resellerId
        $sharedLicense
        $stackVersion
        $subscriptionMode
        $clientBurgerProductId
        $licenseName
        $autoRenewalStatus
        $licenseCreatedTimestamp
        $personalisedDiscounts
        $usedSdks
        $androidAatSdkApiKey
        $androidAvSdkApiKey
        $avSDKVersion
        $androidHnsSdkApiKey
        $hnsSDKVersion
        $androidAwfSdkApiKey
        $androidFeedSdkApiKey
        $androidUrlInfoSdkApiKey
        $androidUrlInfoSdkVersion
        $aslblSDKVersion
        $product
        $amsGuid
        $applicationGuid
        $mobileHardwareId
        // FEED PART
        $element
        $feedId
        $feedProtocolVersion
        $screenDpi
        """.trimIndent()

    // With no extra arguments the fixed text is hashed unchanged. For ("a", "b") the text gains
    // "\na\nb" after the screenDpi line, one line per argument.
    if (additionalParameters.isNotEmpty()) {
        val sb = StringBuilder(parametersString)
        additionalParameters.forEach { sb.append("\n$it") }
        parametersString = sb.toString()
    }

    // The result is whatever HashUtils.hash gives for the joined text.
    return HashUtils.hash(parametersString)
}

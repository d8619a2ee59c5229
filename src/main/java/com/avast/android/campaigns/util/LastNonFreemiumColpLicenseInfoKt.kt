/*
 * Finds the newest stored COLP license event that is not a freemium license. When the newest event
 * of all is a freemium one, its storage time is returned too, as the moment the paid license was
 * replaced.
 */
package com.avast.android.campaigns.util

import com.avast.android.campaigns.events.data.OlpLicenseType
import com.avast.android.campaigns.internal.event.data.EventRepository

internal fun EventRepository.lastNonFreemiumColpLicenseInfo(): LastNonFreemiumColpLicenseInfo {
    val latest = getColpLicenseInfo()
    if (latest?.licenseInfoEventData?.olpLicenseType != OlpLicenseType.FREEMIUM) {
        return LastNonFreemiumColpLicenseInfo(latest, null)
    }
    val lastPaid = getColpLicenseInfoEvents().lastOrNull {
        it.licenseInfoEventData.olpLicenseType != OlpLicenseType.FREEMIUM
    }
    return LastNonFreemiumColpLicenseInfo(lastPaid, findLastEvent("colp_license_info")?.timestamp)
}

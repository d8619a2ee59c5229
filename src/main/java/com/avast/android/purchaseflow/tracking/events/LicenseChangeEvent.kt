/*
 * Models a license-change tracking event with the ID suffix license_change, and refuses to
 * construct when the license information reports itself empty.
 */
package com.avast.android.purchaseflow.tracking.events

import com.avast.android.purchaseflow.tracking.data.LicenseInformation
import com.avast.android.purchaseflow.tracking.data.isEmpty

/**
 * Should be sent when we change the current license.
 */
data class LicenseChangeEvent(
    val sessionId: String,
    val licenseInfo: LicenseInformation?,
) : BasePurchaseFlowEvent(sessionId) {

    init {
        // Runs during construction, so an empty licenseInfo throws IllegalArgumentException before
        // any event object exists to send.
        if (licenseInfo?.isEmpty() != false) {
            throw IllegalArgumentException("Both current and new licensing schema are null")
        }
    }

    private val eventName = "license_change"

    override val eventSuffix: String
        get() = eventName

    companion object
}

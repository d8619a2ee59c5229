/*
 * Records that the license of a purchase session was removed; it carries only the session id.
 */
package com.avast.android.purchaseflow.tracking.events

data class LicenseRemovedEvent(
    val sessionId: String,
) : BasePurchaseFlowEvent(sessionId) {

    override val eventSuffix: String
        get() = "license_removed"
}

/*
 * Models license-restore tracking events, where the chosen EventType supplies the ID suffix, such
 * as license_restore_failed for FAILED.
 */
package com.avast.android.purchaseflow.tracking.events

/**
 * Should be sent when we restore a license.
 */
data class LicenseRestoreEvent(
    val sessionId: String,
    val eventType: EventType,
) : BasePurchaseFlowEvent(sessionId) {

    enum class EventType(val eventName: String) {
        STARTED("license_restore_started"),
        SUCCESSFUL("license_restore_successful"),
        FAILED("license_restore_failed"),
    }

    /**
     * Read once at construction; the getter below returns this stored value.
     */
    private val eventName = eventType.eventName

    override val eventSuffix: String
        get() = eventName

}

/*
 * Holds a voucher activation event whose properties are lateinit with private setters, so only
 * code inside this class can assign them. Equality, hash and text form are built from session,
 * event type and code.
 */
package com.avast.android.purchaseflow.tracking.events

class VoucherActivationEvent protected constructor() : BasePurchaseFlowEvent("", 0L) {

    enum class EventType(val eventName: String) {
        STARTED("voucher_activation_started"),
        SUCCESSFUL("voucher_activation_successful"),
        FAILED("voucher_activation_failed")
    }

    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, and that includes the reads in equals, hashCode and
     * toString below.
     */
    lateinit var sessionId: String
        private set
    lateinit var eventType: EventType
        private set
    lateinit var code: String
        private set
    private lateinit var eventName: String

    override val eventSuffix: String get() {
        return eventName
    }

    /**
     * eventName is left out of the comparison, so events with the same session, type and code
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VoucherActivationEvent) {
            return false
        }
        if (sessionId != other.sessionId) {
            return false
        }
        if (eventType != other.eventType) {
            return false
        }
        if (code != other.code) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the three compared fields in order with the usual 31 multiplier, so equal
        // events get the same hash.
        return (sessionId.hashCode() * 31 + eventType.hashCode()) * 31 + code.hashCode()
    }

    override fun toString(): String {
        return "VoucherActivationEvent(sessionId=$sessionId, eventType=$eventType, code=$code)"
    }
}

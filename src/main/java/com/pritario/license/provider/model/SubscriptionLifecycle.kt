/*
 * Models one lifecycle stage of a subscription as a state plus optional issued, start, end and
 * grace-end instants, built only through the nested Builder. Equality, hashing and the string form
 * are hand-written over all five fields, and daysUntilEnd derives a whole-day countdown from
 * endTime.
 */
package com.pritario.license.provider.model

import kotlin.math.ceil
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * A unique set of attributes for identifying a subscription lifecycle stage.
 *
 * @property state The current state of the subscription.
 * @property issuedTime The datetime (UTC) of when the subscription was created.
 * @property startTime The start date and time (UTC) of the subscription.
 * @property endTime The end date and time (UTC) of the subscription.
 * @property endTimeWithGrace The end date and time (UTC) of the subscription including the grace period, if applicable.
 */
class SubscriptionLifecycle private constructor(
    val state: SubscriptionState,
    private val issuedTime: Instant?,
    val startTime: Instant?,
    val endTime: Instant?,
    val endTimeWithGrace: Instant?
) {
    /**
     * An empty companion lets extension functions be declared on SubscriptionLifecycle.Companion
     * and called on the class name.
     */
    companion object Companion

    /**
     * Covers all five fields, private issuedTime included; a null instant equals only another
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (other is SubscriptionLifecycle) {
            return state == other.state &&
                issuedTime == other.issuedTime &&
                startTime == other.startTime &&
                endTime == other.endTime &&
                endTimeWithGrace == other.endTimeWithGrace
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + (issuedTime?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (endTimeWithGrace?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("SubscriptionLifecycle(")
        append("state=")
        append(state)
        append(", ")
        append("issuedTime=")
        append(issuedTime)
        append(", ")
        append("startTime=")
        append(startTime)
        append(", ")
        append("endTime=")
        append(endTime)
        append(", ")
        append("endTimeWithGrace=")
        append(endTimeWithGrace)
        append(", ")
        append(")")
    }

    /**
     * Computes the number of days until the end of the subscription, rounded up.
     *
     * Returns null when the subscription has no end time.
     */
    fun daysUntilEnd(now: Instant = Clock.System.now()): Int? {
        // Whole epoch seconds are subtracted, so sub-second parts of both instants are dropped,
        // and ceil rounds toward positive infinity. Example: 90,000 s left is 1.04 days, returned
        // as 2; exactly 86,400 s gives 1; an end 100,000 s in the past gives -1.157, returned as
        // -1; and anything less than a day past gives 0.
        return endTime?.let {
            val secondsLeft = (it.epochSeconds - now.epochSeconds).toDouble()
            // 86400 seconds per day
            ceil(secondsLeft / 86400.0).toInt()
        }
    }

    /**
     * Set state before build(), because it is lateinit and build() otherwise throws
     * UninitializedPropertyAccessException; the four instants default to null.
     */
    class Builder {
        lateinit var state: SubscriptionState
        var issuedTime: Instant? = null
        var startTime: Instant? = null
        var endTime: Instant? = null
        var endTimeWithGrace: Instant? = null

        fun build() = SubscriptionLifecycle(
            state = state,
            issuedTime = issuedTime,
            startTime = startTime,
            endTime = endTime,
            endTimeWithGrace = endTimeWithGrace
        )
    }
}
